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

import b4.d_2;
import b4.k_2;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import favourite.apps.bhabhivideocallchat.R;
import favourite.apps.bhabhivideocallchat.appcontent.chat.H_ChatBhabhiList;
import favourite.apps.bhabhivideocallchat.appcontent.guide.H_GirlListActivity;

import x3.e_2;
import x3.f_2;
import x3.n_2;
import x3.v_2;
import x3.w_2;

/**
 * Home screen with two buttons, one opening the guide list and one opening the chat list. Each
 * click starts the target screen first and then tries to show an interstitial over it.
 */
public class H_MainActivity extends AppCompatActivity {

    public n_2 interstitialAd;

    /**
     * Builds a new interstitial on every call and replaces the old reference. onResume calls it,
     * so a fresh ad is requested each time this screen returns to the front.
     */
    public final void loadInterstitialAd(Context context) {
        n_2 ad = new n_2(context);
        this.interstitialAd = ad;
        ad.f(context.getResources().getString(R.string.admob_inter));
        this.interstitialAd.c(new f_2.a().d());
        // Both A and C set the field to null. After either one fires, showInterstitialAd does
        // nothing until the next onResume loads another ad.
        this.interstitialAd.d(new x3.c_2() {
            @Override
            public void A() {
                super.A();
                H_MainActivity.this.interstitialAd = null;
            }

            @Override
            public void C(int errorCode) {
                super.C(errorCode);
                H_MainActivity.this.interstitialAd = null;
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void J() {
                super.J();
                Log.i("dsityadmobintr", "onAdLeftApplication: ");
            }

            @Override
            public void L() {
                super.L();
            }

            @Override
            public void O() {
                super.O();
            }
        });
    }

    /**
     * Fills a native ad layout. The view passed in must contain every ad_* id looked up below, or
     * the casts and visibility calls throw.
     */
    public final void populateNativeAdView(k_2 nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        v_2 videoController = nativeAd.j();
        videoController.b(new v_2.a() {
            @Override
            public void a() {
                super.a();
            }
        });
        MediaView mediaView = (MediaView) unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = (ImageView) unifiedNativeAdView.findViewById(R.id.ad_image);
        // Only one of the two media views is registered. The unused one is set to GONE (8).
        if (videoController.a()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(8);
        } else {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(8);
            // Reads the first entry of f(). An empty list throws here, and the caller's catch then
            // leaves the container as it was.
            imageView.setImageDrawable(((b4.c_2.b_2) nativeAd.f().get(0)).a());
        }
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.b());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.c());
        // Icon, price, store, rating and advertiser are shown (0) only when present. A missing icon
        // becomes GONE (8), while the others become INVISIBLE (4) so they keep their space.
        if (nativeAd.e() == null) {
            unifiedNativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.e().a());
            unifiedNativeAdView.getIconView().setVisibility(0);
        }
        if (nativeAd.g() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(4);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.g());
        }
        if (nativeAd.i() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(4);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(0);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.i());
        }
        if (nativeAd.h() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.h().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(0);
        }
        if (nativeAd.a() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.a());
            unifiedNativeAdView.getAdvertiserView().setVisibility(0);
        }
        // Called last, after every asset view has been registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Does nothing when no interstitial is held or when its b() check returns false.
     */
    public final void showInterstitialAd() {
        n_2 ad = this.interstitialAd;
        if (ad == null || !ad.b()) {
            return;
        }
        this.interstitialAd.i();
    }

    /**
     * Requests one native ad for the card. On C the card is hidden (GONE) and the error code is
     * logged. On L the card is made visible.
     */
    public void loadNativeAd(final CardView cardView, final LinearLayout linearLayout) {
        e_2.a adLoaderBuilder = new e_2.a(this, getString(R.string.admob_native));
        adLoaderBuilder.e(new k_2.a() {
            @Override
            public void x(k_2 nativeAd) {
                try {
                    // Inflated without a parent because it is attached to linearLayout just below.
                    // Any exception while filling it is swallowed, so the container keeps its
                    // previous content.
                    UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) H_MainActivity.this.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                    H_MainActivity.this.populateNativeAdView(nativeAd, unifiedNativeAdView);
                    // Clearing the container first keeps at most one ad in it.
                    linearLayout.removeAllViews();
                    linearLayout.addView(unifiedNativeAdView);
                } catch (Exception ignored) {
                }
            }
        });
        w_2 videoOptions = new w_2.a().a();
        d_2.a adOptionsBuilder = new d_2.a();
        adOptionsBuilder.h(videoOptions);
        adLoaderBuilder.g(adOptionsBuilder.a());
        adLoaderBuilder.f(new x3.c_2() {
            @Override
            public void C(int errorCode) {
                cardView.setVisibility(8);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void L() {
                super.L();
                cardView.setVisibility(0);
            }
        });
        adLoaderBuilder.a().a(new f_2.a().d());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.h_activity_main);
        // The native ad is requested once per creation, while the interstitial is requested in
        // onResume instead.
        loadNativeAd((CardView) findViewById(R.id.cv_native_ad), (LinearLayout) findViewById(R.id.native_ad_container));
        findViewById(R.id.btnGuide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        loadInterstitialAd(this);
    }
}
