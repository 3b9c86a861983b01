/*
 * Shows one guide entry, an image and its text chosen by the index left in
 * H_GirlListActivity.selectedIndex, and reads the text aloud through TextToSpeech on request.
 * onCreate starts a native ad request, looks up the views, creates the speech engine and fills the
 * image and text from the parallel imageIds and titleIds arrays. When the ad loads, the main image
 * is hidden and the ad card shown; on failure it is the reverse. The speaker button calls
 * toggleSpeech, which flips the static speechState between 2 and 3, and every lifecycle exit stops
 * speech and resets the state to 2.
 */
package favourite.apps.bhabhivideocallchat.appcontent.guide;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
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

import java.util.Locale;

public class H_GuideActivity extends AppCompatActivity {

    /**
     * Parallel to titleIds: position i holds the picture for tile i of the list screen, so both
     * arrays need twelve entries to cover indexes 0 to 11.
     */
    public static int[] imageIds = {
            R.drawable.h_img_1,
            R.drawable.h_img_2,
            R.drawable.h_img_3,
            R.drawable.h_img_4,
            R.drawable.h_img_5,
            R.drawable.h_img_6,
            R.drawable.h_img_7,
            R.drawable.h_img_8,
            R.drawable.h_img_9,
            R.drawable.h_img_10,
            R.drawable.h_img_11,
            R.drawable.h_img_12
    };
    /**
     * String resources shown in tvDetail and later read aloud, in the same order as imageIds.
     */
    public static int[] titleIds = {
            R.string.img_1,
            R.string.img_2,
            R.string.img_3,
            R.string.img_4,
            R.string.img_5,
            R.string.img_6,
            R.string.img_7,
            R.string.img_8,
            R.string.img_9,
            R.string.img_10,
            R.string.img_11,
            R.string.img_12
    };
    // 2 while idle, 3 while speaking
    public static int speechState = 2;

    /**
     * Created in onCreate and shut down only in onDestroy; the other lifecycle methods only stop
     * it.
     */
    public TextToSpeech textToSpeech;
    public TextView detailText;
    public ImageView speechButton;
    public ImageView mainImage;

    /**
     * Fills the small native ad layout as the list screen does: video or the first image in the
     * media slot, required text set directly, optional assets hidden when absent, and the ad
     * attached last.
     */
    public final void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Needs at least one image; if get(0) throws, the catch in loadNativeAd drops the
            // exception and no ad view is added.
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());

        }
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

        adView.setNativeAd(nativeAd);
    }

    public void loadNativeAd(CardView cardView, LinearLayout nativeAdContainer) {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                try {
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                            .inflate(R.layout.s_ad_unit_admob_small, null);
                    bindNativeAd(nativeAd, adView);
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

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Together with onAdLoaded, this leaves exactly one of the ad card and the main
                // image visible once the request settles.
                cardView.setVisibility(View.GONE);
                mainImage.setVisibility(View.VISIBLE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // mainImage must be assigned before these callbacks run; onCreate sets it right
                // after starting the request.
                mainImage.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
            }
        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h_activity_guide);

        loadNativeAd(findViewById(R.id.cv_native_ad), findViewById(R.id.native_ad_container));

        detailText = findViewById(R.id.tvDetail);
        mainImage = findViewById(R.id.ivMain);
        speechButton = findViewById(R.id.ivSpeech);
        speechButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSpeech();
            }
        });
        // The engine is bound to the application context; onInit, called when setup finishes,
        // selects US English for later speak calls.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                textToSpeech.setLanguage(Locale.US);
            }
        });

        // Both lookups use the static index from the list screen, and a value outside 0 to 11
        // throws ArrayIndexOutOfBoundsException. For example, tile 3 stored 2, so this shows the
        // img_3 text and h_img_3.
        detailText.setText(titleIds[H_GirlListActivity.selectedIndex]);
        mainImage.setImageResource(imageIds[H_GirlListActivity.selectedIndex]);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Starts or stops reading tvDetail aloud, depending on speechState. From 2 (idle) it registers
     * a progress listener, speaks with QUEUE_FLUSH so any queued speech is dropped, shows the
     * sound icon and moves to 3. From 3 it shows the mute icon, stops the engine and moves back to
     * 2. The increment runs only at 2 and the decrement only at 3, and every reset writes 2, so
     * the state stays within 2 and 3.
     */
    public final void toggleSpeech (){
        if (speechState == 2) {
            // A new listener replaces the previous one on each start; only onDone acts, restoring
            // the idle icon and state when the utterance finishes.
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String s) {

                }

                @Override
                public void onDone(String s) {
                    // The engine calls this on its own thread; the view and state change on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            speechButton.setImageResource(R.drawable.h_mute);
                            speechState = 2;
                        }
                    });
                }

                @Override
                public void onError(String s) {

                }
            });
            // The utterance id is passed both in the bundle and as the last speak argument; onDone
            // receives it but does not use it.
            Bundle bundle = new Bundle();
            bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
            String toSpeak = detailText.getText().toString();
            // For example, with the text of entry 5 shown, a tap while idle speaks that text from
            // the start and replaces anything still queued.
            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, bundle, "Dummy String");
            speechButton.setImageResource(R.drawable.h_sound);
            // Moves 2 to 3, the speaking value that the next tap checks.
            speechState++;
        } else {
            // This branch sets the icon and state itself instead of relying on onDone.
            speechButton.setImageResource(R.drawable.h_mute);
            textToSpeech.stop();
            speechState--;
        }
    }

    @Override
    public void onBackPressed() {
        // speechState is static and outlives this activity; resetting it here and in the lifecycle
        // methods below makes the next guide screen start idle.
        super.onBackPressed();
        textToSpeech.stop();
        speechState = 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown happens only here, in the final callback, because onPause and onStop may be
        // followed by a resume that speaks again.
        textToSpeech.stop();
        textToSpeech.shutdown();
        speechButton.setImageResource(R.drawable.h_mute);
        speechState = 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a return to this screen, onPause has already reset speechState to 2, so only the icon
        // needs updating.
        speechButton.setImageResource(R.drawable.h_mute);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops speech and returns to idle; onStop repeats the same reset.
        textToSpeech.stop();
        speechButton.setImageResource(R.drawable.h_mute);
        speechState = 2;
    }

    @Override
    public void onStop() {
        super.onStop();
        textToSpeech.stop();
        speechButton.setImageResource(R.drawable.h_mute);
        speechState = 2;
    }

}
