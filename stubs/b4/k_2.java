package b4;

import java.util.List;

import x3.v_2;

/**
 * Ads stand-in (no ad network here): a native ad and its assets. Optional assets are null when
 * the ad has none.
 */
public abstract class k_2 {

    /** The advertiser. */
    public abstract String a();

    /** The body text. */
    public abstract String b();

    /** The call to action. */
    public abstract String c();

    /** The headline. */
    public abstract String d();

    /** The icon, or null. */
    public abstract c_2.b_2 e();

    /** The images. */
    public abstract List<c_2.b_2> f();

    /** The price. */
    public abstract String g();

    /** The star rating, or null. */
    public abstract Double h();

    /** The store. */
    public abstract String i();

    /** The video controller. */
    public abstract v_2 j();

    /** The callback for a loaded ad. */
    public interface a {

        void x(k_2 nativeAd);
    }
}
