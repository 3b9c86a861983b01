package x3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Ads stand-in (no ad network here): the interstitial. A load answers later on the main thread:
 * with error 3 (no ad to serve) unless a test has set serving, then it becomes loaded and calls
 * L(). i() shows a loaded ad: with no screen to show it on, it calls O() then A().
 */
public final class n_2 {

    /** Whether loads serve an interstitial. Only a test sets it. */
    public static boolean serving;

    private c_2 listener;
    private boolean loaded;

    public n_2(Context context) {
    }

    /** Sets the ad unit id; the stand-in has no network to send it to. */
    public void f(String unitId) {
    }

    /** Loads an ad. */
    public void c(f_2 request) {
        final boolean serve = serving;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = serve;
                if (listener == null) {
                    return;
                }
                if (serve) {
                    listener.L();
                } else {
                    listener.C(3);
                }
            }
        });
    }

    /** Sets the events listener. */
    public void d(c_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void i() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.O();
            listener.A();
        }
    }
}
