package x3;

/**
 * Ads stand-in (no ad network here): video options, built with new w_2.a().a().
 */
public final class w_2 {

    private w_2() {
    }

    public static final class a {

        public w_2 a() {
            return new w_2();
        }
    }
}
