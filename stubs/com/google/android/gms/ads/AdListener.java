package com.google.android.gms.ads;

/**
 * Ads stand-in (no ad network here): the ad events listener. Each event does nothing unless
 * overridden.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
