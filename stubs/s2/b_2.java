package s2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Bridge: the shrunk name of the image loader's entry point, handed on to Glide (the real AAR):
 * t(context) is Glide.with, p(url) load, a(options) apply and t0(view) into.
 */
public final class b_2 {

    private final RequestManager manager;

    private b_2(RequestManager manager) {
        this.manager = manager;
    }

    public static b_2 t(Context context) {
        return new b_2(Glide.with(context));
    }

    public Load p(String url) {
        return new Load(manager.load(url));
    }

    /** One image load being built. */
    public static final class Load {

        private RequestBuilder<Drawable> request;

        private Load(RequestBuilder<Drawable> request) {
            this.request = request;
        }

        public Load a(RequestOptions options) {
            request = request.apply(options);
            return this;
        }

        public void t0(ImageView view) {
            request.into(view);
        }
    }
}
