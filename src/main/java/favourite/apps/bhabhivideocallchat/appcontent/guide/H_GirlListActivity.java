/*
 * Shows a grid of twelve image tiles with a native ad card above them, and hands the tapped tile's
 * position to H_GuideActivity. onCreate inflates the layout, starts one ad request through
 * loadNativeAd and wires every tile to this activity's onClick. When an ad arrives, the loader
 * callback inflates a small ad layout, fills it through bindNativeAd and swaps it into the
 * container, while the ad listener shows or hides the card. A tap stores a zero-based index in the
 * static selectedIndex and then starts the guide screen, which reads that field rather than an
 * intent extra.
 */
package favourite.apps.bhabhivideocallchat.appcontent.guide;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import favourite.apps.bhabhivideocallchat.R;

/**
 * Serves as the one click listener for all twelve tiles, so a single onClick dispatches on the
 * view id.
 */
public class H_GirlListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tile views looked up in onCreate; img_1 to img_12 map to indexes 0 to 11 in onClick.
     */
    public ImageView tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, tile10, tile11, tile12;
    // Index of the tapped tile, read by H_GuideActivity
    public static int selectedIndex = 0;

    /**
     * Copies one loaded native ad into adView. It puts video or a still image in the media slot,
     * registers each asset view with the ad view, and fills the text and optional assets before
     * attaching the ad. Every view comes by id from the inflated s_ad_unit_admob_small layout, so
     * a missing id yields a null view and an exception, which the caller's catch drops.
     */
    public final void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        // The end-of-video callback only calls the superclass, so video completion changes nothing
        // on this screen.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Exactly one of the two media views stays visible: the MediaView for video content,
        // otherwise the ImageView filled from the ad's first image.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Only the first image is used; with no images get(0) throws, and the catch in
            // loadNativeAd leaves the container's previous content in place.
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());

        }
        // Registering each asset view tells the ad view which child shows which asset; the getters
        // below read these same views back.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE, which collapses its space, while the price, store, rating
            // and advertiser views below use INVISIBLE and keep their space in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Runs last, after every asset view is registered and filled, so the ad is attached to the
        // finished view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds and starts one ad request. cardView is shown or hidden by the listener below, and
     * nativeAdContainer receives the inflated ad view.
     */
    public void loadNativeAd(CardView cardView, LinearLayout nativeAdContainer) {

        // The ad unit id comes from the admob_native string resource; onCreate makes this the only
        // request per activity instance.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Any exception from inflating or binding is caught and dropped, leaving the
                // container unchanged.
                try {
                    // Inflating with a null parent gives a detached view; the container becomes
                    // its parent on addView.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                            .inflate(R.layout.s_ad_unit_admob_small, null);
                    bindNativeAd(nativeAd, adView);
                    // Clearing first keeps at most one ad view in the container if the loader
                    // delivers again.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                } catch (Exception e) {
                }

            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptions.build());

        // The listener only toggles the card: it is hidden on failure so no empty frame remains,
        // and shown once an ad loads.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                cardView.setVisibility(View.GONE);
                // The error code is logged at info level under the dsityadmobnative tag; the
                // request is not retried.
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                cardView.setVisibility(View.VISIBLE);
            }
        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h_activity_girl_list);

        // The ad request starts before the tiles are wired; its callbacks arrive later and touch
        // only the two views passed here.
        loadNativeAd(findViewById(R.id.cv_native_ad), findViewById(R.id.native_ad_container));

        // The back arrow goes through onBackPressed, so it behaves like the system back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each lookup must match an img_N id in h_activity_girl_list; a missing one gives null,
        // and the setOnClickListener call below then throws.
        tile1 = findViewById(R.id.img_1);
        tile2 = findViewById(R.id.img_2);
        tile3 = findViewById(R.id.img_3);
        tile4 = findViewById(R.id.img_4);
        tile5 = findViewById(R.id.img_5);
        tile6 = findViewById(R.id.img_6);
        tile7 = findViewById(R.id.img_7);
        tile8 = findViewById(R.id.img_8);
        tile9 = findViewById(R.id.img_9);
        tile10 = findViewById(R.id.img_10);
        tile11 = findViewById(R.id.img_11);
        tile12 = findViewById(R.id.img_12);
        tile1.setOnClickListener(this);
        tile2.setOnClickListener(this);
        tile3.setOnClickListener(this);
        tile4.setOnClickListener(this);
        tile5.setOnClickListener(this);
        tile6.setOnClickListener(this);
        tile7.setOnClickListener(this);
        tile8.setOnClickListener(this);
        tile9.setOnClickListener(this);
        tile10.setOnClickListener(this);
        tile11.setOnClickListener(this);
        tile12.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case sets selectedIndex to its tile number minus one, then opens H_GuideActivity.
        // For example, img_7 sets 6, which selects the seventh image and title there. Ids outside
        // img_1 to img_12 match no case, so nothing opens and selectedIndex is unchanged.
        switch (v.getId()) {
            case R.id.img_1:
                // The index is written before startActivity because H_GuideActivity reads it in
                // its own onCreate.
                selectedIndex = 0;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.img_2:
                selectedIndex = 1;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.img_3:
                selectedIndex = 2;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.img_4:
                selectedIndex = 3;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.img_5:
                selectedIndex = 4;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.img_6:
                selectedIndex = 5;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.img_7:
                selectedIndex = 6;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.img_8:
                selectedIndex = 7;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.img_9:
                selectedIndex = 8;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.img_10:
                selectedIndex = 9;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.img_11:
                selectedIndex = 10;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.img_12:
                selectedIndex = 11;
                intent = new Intent(this, H_GuideActivity.class);
                startActivity(intent);
                break;
        }
    }
}
