/*
 * Home screen with two buttons: one opens H_GirlListActivity and the other opens H_ChatBhabhiList,
 * and each tap also shows an interstitial ad when one is ready. onCreate requests one native ad
 * and renders it into a small ad layout placed inside a card, and the card is hidden if the
 * request fails. Every onResume builds and loads a new interstitial into the interstitialAd field.
 * Its listener clears the field after the ad closes or fails to load, so showInterstitialAd acts
 * only while a freshly loaded ad is held.
 */
package favourite.apps.bhabhivideocallchat.appcontent;

import android.content.Context;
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import favourite.apps.bhabhivideocallchat.R;
import favourite.apps.bhabhivideocallchat.appcontent.chat.H_ChatBhabhiList;
import favourite.apps.bhabhivideocallchat.appcontent.guide.H_GirlListActivity;

public class H_MainActivity extends AppCompatActivity {

    /**
     * Written by loadInterstitialAd, read by showInterstitialAd, and reset to null from the ad
     * listener. Each onResume replaces whatever instance it held.
     */
    public InterstitialAd interstitialAd;

    /**
     * Builds a new InterstitialAd bound to the given context and starts its request right away,
     * and the earlier instance in the field is dropped. Loading finishes asynchronously, so
     * isLoaded can still be false for a while after this returns.
     */
    public final void loadInterstitialAd(Context context) {
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Both onAdClosed and onAdFailedToLoad set the field to null. After either one fires,
        // showInterstitialAd does nothing until the next onResume loads another ad.
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                H_MainActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                H_MainActivity.this.interstitialAd = null;
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("dsityadmobintr", "onAdLeftApplication: ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Fills an inflated ad layout from a loaded native ad and then hands the ad to the view. The
     * layout must contain every id looked up here with the matching view type (MediaView,
     * ImageView, TextView, Button, RatingBar). A missing id or a wrong type throws, and the try
     * block in loadNativeAd catches it.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        // Only one of the two media views is registered. The unused one is set to GONE.
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // Reads the first entry of getImages(). An empty list throws here, and the caller's
            // catch then leaves the container as it was.
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // Each register call tells the ad view which child shows which asset, and the getters
        // right after read back these same children, so every cast depends on the layout.
        // Headline, body and call to action are written with no null check, unlike the optional
        // fields below.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Icon, price, store, rating and advertiser are shown only when present. A missing icon
        // becomes GONE, while the others become INVISIBLE so they keep their space.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        // getStarRating returns a Double, and floatValue narrows it for the RatingBar, so 4.5
        // becomes 4.5f.
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view is registered and filled, so the ad is attached to a
        // complete view.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Does nothing when no interstitial is held or when its isLoaded() check returns false.
     */
    public final void showInterstitialAd() {
        if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
            return;
        }
        this.interstitialAd.show();
    }

    /**
     * Requests one native ad for the card. On onAdFailedToLoad the card is hidden (GONE) and the
     * error code is logged. On onAdLoaded the card is made visible.
     */
    public void loadNativeAd(final CardView cardView, final LinearLayout linearLayout) {
        // Work is split between two callbacks. The content listener builds the ad view and puts it
        // in linearLayout, while the AdListener only shows or hides cardView.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getString(R.string.admob_native));
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Any failure from inflation or populateNativeAdView is swallowed. The container
                // then keeps its earlier children, and the card's visibility is still left to the
                // AdListener.
                try {
                    // Inflated with a null parent, so the root's XML layout params are ignored,
                    // and addView later gives it the LinearLayout's default params.
                    UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) H_MainActivity.this.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                    H_MainActivity.this.populateNativeAdView(nativeAd, unifiedNativeAdView);
                    // Clearing first keeps exactly one child in the container and replaces any
                    // placeholder or earlier ad.
                    linearLayout.removeAllViews();
                    linearLayout.addView(unifiedNativeAdView);
                } catch (Exception ignored) {
                }
            }
        });
        // Built with no settings, so the SDK's default video behavior applies.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        adLoaderBuilder.withNativeAdOptions(adOptionsBuilder.build());
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                cardView.setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                cardView.setVisibility(View.VISIBLE);
            }
        });
        // One request per call. onCreate calls this once, so each creation of the activity makes
        // one native request.
        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.h_activity_main);
        // The ids must name a CardView and a LinearLayout in h_activity_main, because
        // findViewById's generic result is typed to these parameters and a mismatch throws
        // ClassCastException.
        loadNativeAd(findViewById(R.id.cv_native_ad), findViewById(R.id.native_ad_container));
        findViewById(R.id.btnGuide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen is started before the ad is shown. With no loaded ad, only the
                // navigation happens.
                startActivity(new Intent(H_MainActivity.this, H_GirlListActivity.class));
                showInterstitialAd();
            }
        });
        findViewById(R.id.btnChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(H_MainActivity.this, H_ChatBhabhiList.class));
                showInterstitialAd();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start right after onCreate, and again on return from either child screen,
        // so a field left null by a closed or failed ad is refilled.
        loadInterstitialAd(this);
    }
}
