package x3;

/**
 * Ads stand-in (no ad network here): the ad events listener. Each event does nothing unless
 * overridden: A() closed, C(int) failed to load, J() left the app, L() loaded, O() opened.
 */
public abstract class c_2 {

    public void A() {
    }

    public void C(int errorCode) {
    }

    public void J() {
    }

    public void L() {
    }

    public void O() {
    }
}
