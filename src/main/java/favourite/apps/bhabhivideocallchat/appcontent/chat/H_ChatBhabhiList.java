/*
 * Lets the user pick one of ten avatars and opens H_ChatActivity for it. Each avatar tap stores
 * its position, 0 to 9, in the static selectedIndex. H_ChatActivity reads that index in onCreate
 * to choose its name and picture, so the index must be set before startActivity. onCreate also
 * requests one native ad for the card at the top: populateNativeAdView fills it from the content
 * callback, and the card is hidden on failure. The back button only finishes this screen.
 */
package favourite.apps.bhabhivideocallchat.appcontent.chat;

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

public class H_ChatBhabhiList extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so H_ChatActivity reads it without an intent extra. It is shared by every instance
     * and keeps the last tap. Valid values are 0 to 9, matching the length of the arrays it
     * indexes.
     */
    public static int selectedIndex;
    /**
     * Looked up and wired only in onCreate, and all ten share this activity as their click
     * listener.
     */
    public ImageView avatar1Button, avatar2Button, avatar3Button, avatar4Button, avatar5Button;
    public ImageView avatar6Button, avatar7Button, avatar8Button, avatar9Button, avatar10Button;
    public ImageView backButton;

    /**
     * Mirrors H_MainActivity.populateNativeAdView: it binds each asset of the loaded ad to a child
     * of the inflated s_ad_unit_admob_small layout and attaches the ad last. Every id looked up
     * here must exist with the matching view type. Otherwise the lookup or cast throws, and the
     * try block in loadNativeAd discards the view.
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
            // Reads the first entry of getImages(). An empty list throws here, and the catch in
            // loadNativeAd then leaves the container untouched.
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // The register calls decide which child shows which asset, and the getters right after
        // read back these same children, so each cast depends on the layout. Headline, body and
        // call to action have no null checks, unlike the optional fields below.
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
        // becomes GONE, while the others become INVISIBLE and keep their layout space.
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
        // Attached only after every asset view is registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Requests one native ad for the card at the top of the list. On onAdFailedToLoad the card is
     * hidden (GONE) and the code is logged. On onAdLoaded the card is shown.
     */
    public void loadNativeAd(final CardView cardView, final LinearLayout linearLayout) {
        // The builder takes this activity as context and the ad unit id from a string resource.
        // The content callback fills linearLayout, and the AdListener only toggles cardView.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getString(R.string.admob_native));
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Failures in inflation or population are dropped. The container keeps what it
                // held, and the card's visibility is still set by the AdListener.
                try {
                    // A null parent means the root's XML layout params are ignored, and addView
                    // then gives it the LinearLayout's default params.
                    UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) H_ChatBhabhiList.this.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                    H_ChatBhabhiList.this.populateNativeAdView(nativeAd, unifiedNativeAdView);
                    // Clearing first leaves the new ad as the container's only child.
                    linearLayout.removeAllViews();
                    linearLayout.addView(unifiedNativeAdView);
                } catch (Exception ignored) {
                }
            }
        });
        // No settings are given, so default video behavior applies.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        adLoaderBuilder.withNativeAdOptions(adOptionsBuilder.build());
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Hides the whole card, not just the inner container, so no empty frame is left on
                // screen.
                cardView.setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                cardView.setVisibility(View.VISIBLE);
            }
        });
        // Called once from onCreate, so each creation of this screen sends one native request.
        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.h_chatbhabhilist);
        // The ids must name a CardView and a LinearLayout, because findViewById's generic result
        // is typed to these parameters and a mismatch throws ClassCastException.
        loadNativeAd(findViewById(R.id.cv_native_ad), findViewById(R.id.native_ad_container));

        backButton = findViewById(R.id.btnBack);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen by calling finish directly, while H_ChatActivity's back
                // button goes through onBackPressed instead.
                finish();
            }
        });

        avatar1Button = findViewById(R.id.img_1);
        avatar2Button = findViewById(R.id.img_2);
        avatar3Button = findViewById(R.id.img_3);
        avatar4Button = findViewById(R.id.img_4);
        avatar5Button = findViewById(R.id.img_5);
        avatar6Button = findViewById(R.id.img_6);
        avatar7Button = findViewById(R.id.img_7);
        avatar8Button = findViewById(R.id.img_8);
        avatar9Button = findViewById(R.id.img_9);
        avatar10Button = findViewById(R.id.img_10);

        // One listener serves all ten avatars, and onClick tells them apart by view id.
        avatar1Button.setOnClickListener(this);
        avatar2Button.setOnClickListener(this);
        avatar3Button.setOnClickListener(this);
        avatar4Button.setOnClickListener(this);
        avatar5Button.setOnClickListener(this);
        avatar6Button.setOnClickListener(this);
        avatar7Button.setOnClickListener(this);
        avatar8Button.setOnClickListener(this);
        avatar9Button.setOnClickListener(this);
        avatar10Button.setOnClickListener(this);
    }

    /**
     * Maps img_1 through img_10 to indexes 0 through 9 and opens the chat screen. For example,
     * img_4 stores 3, so H_ChatActivity shows titleResIds[3] and imageResIds[3]. Clicks from any
     * other view match no case and do nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_1: {
                // The index is written before startActivity, so the new screen's onCreate reads
                // the value for this tap.
                selectedIndex = 0;
                intent = new Intent(this, H_ChatActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.img_2: {
                selectedIndex = 1;
                intent = new Intent(this, H_ChatActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.img_3: {
                selectedIndex = 2;
                intent = new Intent(this, H_ChatActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.img_4: {
                selectedIndex = 3;
                intent = new Intent(this, H_ChatActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.img_5: {
                selectedIndex = 4;
                intent = new Intent(this, H_ChatActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.img_6: {
                selectedIndex = 5;
                intent = new Intent(this, H_ChatActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.img_7: {
                selectedIndex = 6;
                intent = new Intent(this, H_ChatActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.img_8: {
                selectedIndex = 7;
                intent = new Intent(this, H_ChatActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.img_9: {
                selectedIndex = 8;
                intent = new Intent(this, H_ChatActivity.class);
                startActivity(intent);
            }
            break;

            // Last case, so no break is needed because nothing follows it in the switch.
            case R.id.img_10: {
                selectedIndex = 9;
                intent = new Intent(this, H_ChatActivity.class);
                startActivity(intent);
            }
        }
    }
}
