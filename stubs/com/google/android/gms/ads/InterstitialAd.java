package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Ads stand-in (no ad network here): the interstitial. A load answers later on the main thread:
 * with error 3 (no ad to serve) unless a test has set serving, then it becomes loaded and calls
 * onAdLoaded(). show() shows a loaded ad: with no screen to show it on, it calls onAdOpened() then
 * onAdClosed().
 */
public final class InterstitialAd {

    /** Whether loads serve an interstitial. Only a test sets it. */
    public static boolean serving;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** The stand-in has no network to send the ad unit id to. */
    public void setAdUnitId(String unitId) {
    }

    public void loadAd(AdRequest request) {
        final boolean serve = serving;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = serve;
                if (listener == null) {
                    return;
                }
                if (serve) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
