package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Ads stand-in (no ad network here): holds the type of an ad's image.
 */
public final class NativeAd {

    private NativeAd() {
    }

    /** An ad image. */
    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
