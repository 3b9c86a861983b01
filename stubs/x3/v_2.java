package x3;

/**
 * Ads stand-in (no ad network here): a native ad's video controller. The stand-in serves no
 * video, so a() is always false.
 */
public final class v_2 {

    private a callbacks;

    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    /** Sets the video callbacks. */
    public void b(a callbacks) {
        this.callbacks = callbacks;
    }

    /** Video callbacks; a() is the end of the video. */
    public abstract static class a {

        public void a() {
        }
    }
}
