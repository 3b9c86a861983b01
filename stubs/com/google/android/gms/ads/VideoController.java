package com.google.android.gms.ads;

/**
 * Ads stand-in (no ad network here): a native ad's video controller. The stand-in serves no
 * video, so hasVideoContent() is always false.
 */
public final class VideoController {

    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Video callbacks. */
    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
