/*
 * Builds a UnifiedNativeAd with fixed assets that the ad tests assert on screen: headline, body,
 * "Install" call to action and a 4.5 star rating. Advertiser, price and store return null, so
 * tests can check how the ad view treats missing assets. One image serves both as icon and as the
 * only gallery image.
 */
package favourite.apps.bhabhivideocallchat.appcontent;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;
import java.util.List;

/** A native ad for the ads stand-in to serve: headline, body, icon, image and a 4.5 rating. */
public final class TestAds {

    private TestAds() {
    }

    public static UnifiedNativeAd nativeAd() {
        // A ColorDrawable gives a non-null drawable without needing any app resource.
        final NativeAd.Image image = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.BLUE);
            }
        };
        return new UnifiedNativeAd() {
            public String getAdvertiser() { return null; }
            public String getBody() { return "Ad body"; }
            public String getCallToAction() { return "Install"; }
            public String getHeadline() { return "Ad headline"; }
            public NativeAd.Image getIcon() { return image; }
            public List<NativeAd.Image> getImages() { return Collections.singletonList(image); }
            public String getPrice() { return null; }
            public Double getStarRating() { return 4.5; }
            public String getStore() { return null; }
            // Each call returns a new VideoController.
            public VideoController getVideoController() { return new VideoController(); }
        };
    }
}
