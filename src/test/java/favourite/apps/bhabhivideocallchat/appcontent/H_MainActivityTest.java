/*
 * Robolectric tests of H_MainActivity's home screen. Its two buttons start the guide and chat
 * lists, an interstitial is requested again on each resume and dropped once it closes or fails to
 * load, and the native ad card is either hidden or filled from a served ad. The static
 * AdLoader.servedAd and InterstitialAd.serving choose what the ad classes deliver, so stopServing
 * resets both after every test to keep one test's ads out of the next.
 */
package favourite.apps.bhabhivideocallchat.appcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import favourite.apps.bhabhivideocallchat.R;
import favourite.apps.bhabhivideocallchat.appcontent.chat.H_ChatBhabhiList;
import favourite.apps.bhabhivideocallchat.appcontent.guide.H_GirlListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class H_MainActivityTest {

    @After
    public void stopServing() {
        AdLoader.servedAd = null;
        InterstitialAd.serving = false;
    }

    /**
     * Clicks the button and returns the class the started intent names; if no activity was
     * started, getNextStartedActivity returns null and the test fails there.
     */
    private static String opened(H_MainActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenGuideAndChatLists() {
        H_MainActivity activity = Robolectric.buildActivity(H_MainActivity.class).setup().get();
        assertEquals(H_GirlListActivity.class.getName(), opened(activity, R.id.btnGuide));
        assertEquals(H_ChatBhabhiList.class.getName(), opened(activity, R.id.btnChat));
    }

    @Test
    public void interstitialIsRequestedOnEveryResumeAndShownAfterAButton() {
        InterstitialAd.serving = true;
        ActivityController<H_MainActivity> controller = Robolectric.buildActivity(H_MainActivity.class).setup();
        H_MainActivity activity = controller.get();
        // A different instance after pause and resume shows a new request per resume, and idle()
        // lets its load callback run so isLoaded() is true.
        InterstitialAd first = activity.interstitialAd;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, activity.interstitialAd);
        assertTrue(activity.interstitialAd.isLoaded());

        // With a loaded interstitial, the click still starts the chat list, and the ad is shown
        // and closed along the way.
        opened(activity, R.id.btnChat);
        // shown, then closed: the closed event drops it
        assertNull(activity.interstitialAd);
    }

    @Test
    public void failedInterstitialIsDropped() {
        // Without serving, the load fails once the looper runs, the field is cleared, and the
        // guide button still opens its screen.
        H_MainActivity activity = Robolectric.buildActivity(H_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.interstitialAd);
        opened(activity, R.id.btnGuide);
    }

    @Test
    public void failedNativeAdHidesTheCard() {
        H_MainActivity activity = Robolectric.buildActivity(H_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.cv_native_ad).getVisibility());
    }

    @Test
    public void servedNativeAdFillsAndShowsTheCard() {
        AdLoader.servedAd = TestAds.nativeAd();
        H_MainActivity activity = Robolectric.buildActivity(H_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_native_ad).getVisibility());
        LinearLayout container = activity.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Ad headline", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
        assertNotNull(((android.widget.ImageView) adView.findViewById(R.id.ad_image)).getDrawable());
        // present optional assets show, missing ones keep their space
        assertEquals(View.VISIBLE, adView.getIconView().getVisibility());
        // 4.5 is the star rating TestAds supplies, compared with a tolerance of 0.01.
        assertEquals(4.5f, ((RatingBar) adView.getStarRatingView()).getRating(), 0.01f);
        assertEquals(View.VISIBLE, adView.getStarRatingView().getVisibility());
        // TestAds gives no advertiser, so that view stays invisible but keeps its space. The media
        // view is gone entirely.
        assertEquals(View.INVISIBLE, adView.getAdvertiserView().getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.ad_media).getVisibility());
    }
}
