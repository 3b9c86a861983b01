package b4;

import android.graphics.drawable.Drawable;

/**
 * Ads stand-in (no ad network here): holds the type of an ad's image.
 */
public final class c_2 {

    private c_2() {
    }

    /** An ad image; a() is its Drawable. */
    public abstract static class b_2 {

        public abstract Drawable a();
    }
}
