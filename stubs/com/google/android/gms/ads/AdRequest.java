package com.google.android.gms.ads;

/**
 * Ads stand-in (no ad network here): an ad request, built with new AdRequest.Builder().build().
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
