/*
 * Robolectric tests of the guide section. H_GirlListActivity shows twelve tiles whose taps start
 * H_GuideActivity, and each guide page shows its own text and picture, reads the text aloud with
 * TextToSpeech, and swaps the picture for a native ad card when an ad is served. The tests expect
 * the static H_GuideActivity.speechState to be 2 once speech is stopped or reset, and 3 after the
 * engine reports done but before the main thread has reacted. reset restores that state, the
 * list's static selectedIndex and the served ad after every test.
 */
package favourite.apps.bhabhivideocallchat.appcontent.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;

import favourite.apps.bhabhivideocallchat.R;
import favourite.apps.bhabhivideocallchat.appcontent.TestAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @After
    public void reset() {
        AdLoader.servedAd = null;
        H_GirlListActivity.selectedIndex = 0;
        H_GuideActivity.speechState = 2;
    }

    private static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Replays the captured intent into a new guide page, then idles so the native ad result is
     * applied before the caller asserts.
     */
    private static ActivityController<H_GuideActivity> openTile(int tileId) {
        H_GirlListActivity list = Robolectric.buildActivity(H_GirlListActivity.class).setup().get();
        list.findViewById(tileId).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(H_GuideActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<H_GuideActivity> page = Robolectric.buildActivity(H_GuideActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void tileOpensItsGuidePage() {
        // Tile img_5 maps to the string img_5 and the drawable h_img_5; img_12 checks the last
        // tile.
        H_GuideActivity page = openTile(R.id.img_5).get();
        assertEquals(page.getString(R.string.img_5), ((TextView) page.findViewById(R.id.tvDetail)).getText().toString());
        assertEquals(R.drawable.h_img_5, drawableRes(page.findViewById(R.id.ivMain)));

        H_GuideActivity last = openTile(R.id.img_12).get();
        assertEquals(last.getString(R.string.img_12), ((TextView) last.findViewById(R.id.tvDetail)).getText().toString());
    }

    @Test
    public void listHasTwelveTilesAndBackClosesIt() {
        H_GirlListActivity list = Robolectric.buildActivity(H_GirlListActivity.class).setup().get();
        int[] tiles = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6,
                R.id.img_7, R.id.img_8, R.id.img_9, R.id.img_10, R.id.img_11, R.id.img_12};
        for (int tile : tiles) {
            assertEquals(View.VISIBLE, list.findViewById(tile).getVisibility());
        }
        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void speakerReadsTheTextAndASecondTapStops() {
        H_GuideActivity page = openTile(R.id.img_3).get();
        ImageView speaker = page.findViewById(R.id.ivSpeech);
        ShadowTextToSpeech tts = shadowOf(page.textToSpeech);

        // The first tap speaks the page's full text with QUEUE_FLUSH, which drops anything still
        // queued, and the icon turns to h_sound.
        speaker.performClick();
        assertEquals(page.getString(R.string.img_3), tts.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        assertEquals(R.drawable.h_sound, drawableRes(speaker));

        // A second tap stops the engine, sets the mute icon and returns speechState to 2.
        speaker.performClick();
        assertTrue(tts.isStopped());
        assertEquals(R.drawable.h_mute, drawableRes(speaker));
        assertEquals(2, H_GuideActivity.speechState);
    }

    @Test
    public void speechEndingOnTheEngineThreadResetsTheButtonOnTheMainThread() throws Exception {
        H_GuideActivity page = openTile(R.id.img_3).get();
        ImageView speaker = page.findViewById(R.id.ivSpeech);
        speaker.performClick();
        // The page's listener is taken from the shadow and called on a new thread, as a real
        // engine reports progress off the main thread.
        final UtteranceProgressListener listener = shadowOf(page.textToSpeech).getUtteranceProgressListener();

        Thread engine = new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onDone("");
            }
        });
        // join() makes sure onDone has finished. The unchanged icon and state 3 show that the
        // listener only records the state and leaves the view change to work posted to the main
        // looper, which idle() then runs.
        engine.start();
        engine.join();
        assertEquals(R.drawable.h_sound, drawableRes(speaker));
        assertEquals(3, H_GuideActivity.speechState);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.h_mute, drawableRes(speaker));
        assertEquals(2, H_GuideActivity.speechState);
    }

    @Test
    public void leavingThePageStopsSpeechAndResetsTheButton() {
        ActivityController<H_GuideActivity> controller = openTile(R.id.img_1);
        H_GuideActivity page = controller.get();
        ImageView speaker = page.findViewById(R.id.ivSpeech);
        speaker.performClick();

        // Pausing alone stops speech and resets the button; only destroying the page shuts the
        // engine down.
        controller.pause();
        assertTrue(shadowOf(page.textToSpeech).isStopped());
        assertEquals(R.drawable.h_mute, drawableRes(speaker));
        assertEquals(2, H_GuideActivity.speechState);

        controller.stop().destroy();
        assertTrue(shadowOf(page.textToSpeech).isShutdown());
    }

    @Test
    public void adCardAndPictureTakeTurns() {
        // A failed ad hides the card and leaves the picture visible; a served ad shows the card
        // and hides the picture.
        H_GuideActivity failed = openTile(R.id.img_2).get();
        assertEquals(View.GONE, failed.findViewById(R.id.cv_native_ad).getVisibility());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.ivMain).getVisibility());

        AdLoader.servedAd = TestAds.nativeAd();
        H_GuideActivity served = openTile(R.id.img_2).get();
        assertEquals(View.VISIBLE, served.findViewById(R.id.cv_native_ad).getVisibility());
        assertEquals(View.GONE, served.findViewById(R.id.ivMain).getVisibility());

        // servedAd is still set, so the list also shows its card with exactly one ad view inside.
        H_GirlListActivity list = Robolectric.buildActivity(H_GirlListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.cv_native_ad).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) list.findViewById(R.id.native_ad_container)).getChildCount());
    }
}
