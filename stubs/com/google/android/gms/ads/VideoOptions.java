package com.google.android.gms.ads;

/**
 * Ads stand-in (no ad network here): video options, built with new VideoOptions.Builder().build().
 */
public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
