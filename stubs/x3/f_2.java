package x3;

/**
 * Ads stand-in (no ad network here): an ad request, built with new f_2.a().d().
 */
public final class f_2 {

    private f_2() {
    }

    public static final class a {

        public f_2 d() {
            return new f_2();
        }
    }
}
