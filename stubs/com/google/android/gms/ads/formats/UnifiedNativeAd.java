package com.google.android.gms.ads.formats;

import java.util.List;

import com.google.android.gms.ads.VideoController;

/**
 * Ads stand-in (no ad network here): a native ad and its assets. Optional assets are null when
 * the ad has none.
 */
public abstract class UnifiedNativeAd {

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    /** The icon, or null. */
    public abstract NativeAd.Image getIcon();

    public abstract List<NativeAd.Image> getImages();

    public abstract String getPrice();

    /** The star rating, or null. */
    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract VideoController getVideoController();

    /** The listener for a loaded ad. */
    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
