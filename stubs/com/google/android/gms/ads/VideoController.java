package com.google.android.gms.ads;

/**
 * Ads stand-in (no ad network here): a native ad's video controller. The stand-in serves no
 * video, so hasVideoContent() is always false and the video callbacks never run.
 */
public final class VideoController {

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Video callbacks. */
    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
