package o3;

import com.bumptech.glide.request.RequestOptions;

/**
 * Bridge: the shrunk name of Glide's request options (the real AAR).
 */
public final class f_2 {

    private f_2() {
    }

    /** Options that show resId while the image loads and when it fails. */
    public static RequestOptions k0(int resId) {
        return RequestOptions.placeholderOf(resId).error(resId);
    }
}
