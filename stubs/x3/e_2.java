package x3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b4.d_2;
import b4.k_2;

/**
 * Ads stand-in (no ad network here): the native ad loader. A load answers later on the main
 * thread: with error 3 (no ad to serve) unless a test has set servedAd, then it hands that ad to
 * the loaded-ad callback and calls L().
 */
public final class e_2 {

    /** The ad that loads serve. Only a test sets it. */
    public static k_2 servedAd;

    private final k_2.a onLoaded;
    private final c_2 listener;

    private e_2(a builder) {
        this.onLoaded = builder.onLoaded;
        this.listener = builder.listener;
    }

    /** Loads an ad. */
    public void a(f_2 request) {
        final k_2 ad = servedAd;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    if (listener != null) {
                        listener.C(3);
                    }
                    return;
                }
                if (onLoaded != null) {
                    onLoaded.x(ad);
                }
                if (listener != null) {
                    listener.L();
                }
            }
        });
    }

    /** Builds a loader for one ad unit. */
    public static final class a {

        private k_2.a onLoaded;
        private c_2 listener;

        public a(Context context, String unitId) {
        }

        /** The callback for a loaded ad. */
        public a e(k_2.a onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        /** The ad options; the stand-in has none to apply. */
        public a g(d_2 options) {
            return this;
        }

        /** The events listener. */
        public a f(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }
}
