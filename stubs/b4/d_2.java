package b4;

import x3.w_2;

/**
 * Ads stand-in (no ad network here): native ad options, built with new d_2.a(), h(videoOptions)
 * and a().
 */
public final class d_2 {

    private d_2() {
    }

    public static final class a {

        public a h(w_2 videoOptions) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
