package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Ads stand-in (no ad network here): the native ad loader. A load answers later on the main
 * thread: with error 3 (no ad to serve) unless a test has set servedAd, then it hands that ad to
 * the loaded-ad listener and calls onAdLoaded().
 */
public final class AdLoader {

    /** The ad that loads serve. Only a test sets it. */
    public static UnifiedNativeAd servedAd;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
    private final AdListener listener;

    private AdLoader(Builder builder) {
        this.onLoaded = builder.onLoaded;
        this.listener = builder.listener;
    }

    public void loadAd(AdRequest request) {
        final UnifiedNativeAd ad = servedAd;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    if (listener != null) {
                        listener.onAdFailedToLoad(3);
                    }
                    return;
                }
                if (onLoaded != null) {
                    onLoaded.onUnifiedNativeAdLoaded(ad);
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** Builds a loader for one ad unit. */
    public static final class Builder {

        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
        private AdListener listener;

        public Builder(Context context, String unitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        /** The stand-in has no options to apply. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
