/*
 * Robolectric tests for AppPagerAdapter, MoreSectionAdapter and SecondSplashAdapter, which each
 * take an AppItem list and fill a ViewPager or RecyclerView inside a plain Activity. The helpers
 * build numbered apps, attach the view and drain the main looper so layout has run before anything
 * is counted. The tests then check the drawables each page or row picks, the link a click opens
 * and the flags left in AppStateStore. Clicking with activity resolution checked shows the
 * adapters answer an unresolvable link with a "No Data Found" toast.
 */
package app.explore.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import favourite.apps.bhabhivideocallchat.R;

import java.util.ArrayList;

import model.AppItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import storage.AppStateStore;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private Activity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so setContentView works
        // and attached views get measured and laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Items are numbered from 1, so apps(3) gives "App 1" to "App 3" with link keys
     * com.example.app1 to com.example.app3. No icon is expected to arrive from these localhost
     * URLs, and the rows keep the launcher mipmap asserted below.
     */
    private static ArrayList<AppItem> apps(int count) {
        ArrayList<AppItem> apps = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            apps.add(new AppItem("App " + i, "http://localhost:9/icon" + i + ".png",
                    "market://details?id=com.example.app" + i));
        }
        return apps;
    }

    private void show(View view) {
        activity.setContentView(view);
        // Layout and adapter binding are posted to the paused main looper, so without idle() the
        // child counts below would still be zero.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(RecyclerView.Adapter<?> adapter, int orientation) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        recyclerView.setAdapter(adapter);
        show(recyclerView);
        return recyclerView;
    }

    private static View row(RecyclerView recyclerView, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this is only called for rows on screen.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int res(ImageView view) {
        // The shadow records which resource the drawable was inflated from, so it can be compared
        // with R.drawable and R.mipmap constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String name(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric records started intents instead of launching them; the click must start exactly
     * an ACTION_VIEW intent, and its data string is compared with the AppItem link.
     */
    private String openedLink(View clicked) {
        clicked.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private void assertNothingOpens(View clicked) {
        // With checkActivities(true), startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, as on a device, so the toast proves the adapter handles that
        // failure. The setting stays on for the rest of the test.
        shadowOf(activity.getApplication()).checkActivities(true);
        clicked.performClick();
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Pages are looked up by their displayed name rather than by child index, because ViewPager's
     * child order need not follow adapter position.
     */
    private View page(ViewPager pager, String appName) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (name(page, R.id.appName).equals(appName)) {
                return page;
            }
        }
        throw new AssertionError("no page for " + appName);
    }

    @Test
    public void pagerShowsOnePagePerAppAndOpensItsLink() {
        ArrayList<AppItem> apps = apps(5);
        AppPagerAdapter adapter = new AppPagerAdapter(activity, apps);
        ViewPager pager = new ViewPager(activity);
        // An offscreen limit of 5 keeps all five pages created at once, so each can be checked.
        pager.setOffscreenPageLimit(5);
        pager.setAdapter(adapter);
        show(pager);

        assertEquals(5, pager.getChildCount());
        int[] downloads = {R.drawable.h_btn_download_1, R.drawable.h_btn_download_2,
                R.drawable.h_btn_download_3, R.drawable.h_btn_download_4};
        int[] rings = {R.drawable.h_bg_item_ring1, R.drawable.h_bg_item_ring2,
                R.drawable.h_bg_item_ring3, R.drawable.h_bg_item_ring4};
        for (int i = 0; i < 4; i++) {
            View page = page(pager, "App " + (i + 1));
            assertEquals(downloads[i], res(page.findViewById(R.id.download)));
            assertEquals(rings[i], backgroundRes(page.findViewById(R.id.ll_main)));
            // The rating label is expected to be a 4 or 5, one decimal and a star, for example
            // "4.7 ★".
            assertTrue(name(page, R.id.ratenumber).matches("[45]\\.\\d ★"));
            // Glide tags a view it loads into, so the tag shows that a load was started for the
            // page image.
            assertNotNull(page.findViewById(R.id.image).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        }
        // the style follows creation order and starts again at the fifth page
        assertEquals(R.drawable.h_btn_download_1, res(page(pager, "App 5").findViewById(R.id.download)));

        View second = page(pager, "App 2");
        assertEquals(apps.get(1).getLink(), openedLink(second.findViewById(R.id.image)));
        assertEquals(apps.get(1).getLink(), openedLink(second.findViewById(R.id.slideView)));
        assertNothingOpens(second.findViewById(R.id.slideView));

        // A one-element array lets the anonymous observer increment a count the test can read.
        final int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // The shrunken size of the original list shows updateList refills the same ArrayList the
        // adapter was built with. The observer count shows exactly one change notification.
        adapter.updateList(apps(1));
        assertEquals(1, apps.size());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, changes[0]);
    }

    @Test
    public void moreSectionShowsThreeCrownedRowsAndRecordsTheOpenedApp() {
        ArrayList<AppItem> apps = apps(4);
        MoreSectionAdapter adapter = new MoreSectionAdapter(activity, apps);
        RecyclerView recyclerView = list(adapter, RecyclerView.HORIZONTAL);

        assertEquals(3, recyclerView.getChildCount());
        int[] crowns = {R.drawable.h_ic_crown1, R.drawable.h_ic_crown2, R.drawable.h_ic_crown3};
        // The expected row width is the screen width divided by 3.25 and truncated, for example
        // 320 pixels give 98.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 3.25d);
        for (int i = 0; i < 3; i++) {
            View row = row(recyclerView, i);
            assertEquals("App " + (i + 1), name(row, R.id.txt_explore_app_name));
            assertEquals(crowns[i], res(row.findViewById(R.id.iv_crown)));
            assertEquals(R.mipmap.h_ad_ic_launcher, res(row.findViewById(R.id.img_explore_app_icon)));
            assertEquals(width, row.findViewById(R.id.rl_explore_app_single_main).getLayoutParams().width);
            assertEquals(View.GONE, row.findViewById(R.id.iv_new).getVisibility());
        }
        assertEquals(R.drawable.h_btn_download_3, res(row(recyclerView, 2).findViewById(R.id.download)));
        assertEquals(R.drawable.h_bg_item_ring3, backgroundRes(row(recyclerView, 2).findViewById(R.id.ll_main)));

        View second = row(recyclerView, 1).findViewById(R.id.rl_explore_app_single_main);
        // Opening from this strip sets only the more-section flag for that key; the splash flag
        // for the same app stays false.
        assertFalse(AppStateStore.isMoreSectionAppOpened(activity, "com.example.app2"));
        assertEquals(apps.get(1).getLink(), openedLink(second));
        assertTrue(AppStateStore.isMoreSectionAppOpened(activity, "com.example.app2"));
        assertFalse(AppStateStore.isSplashAppOpened(activity, "com.example.app2"));

        View third = row(recyclerView, 2).findViewById(R.id.rl_explore_app_single_main);
        // Even when no activity can open the link, the app is still recorded as opened.
        assertNothingOpens(third);
        assertTrue(AppStateStore.isMoreSectionAppOpened(activity, "com.example.app3"));

        // Refilling with three apps rebinds row 0. Its fourth style shows that the style follows a
        // running bind count rather than the position.
        adapter.updateList(apps(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, apps.size());
        // the fourth bind takes the fourth style
        assertEquals(R.drawable.h_btn_download_4, res(row(recyclerView, 0).findViewById(R.id.download)));
    }

    @Test
    public void secondSplashCyclesStylesAndRecordsTheOpenedApp() {
        ArrayList<AppItem> apps = apps(5);
        SecondSplashAdapter adapter = new SecondSplashAdapter(activity, apps);
        RecyclerView recyclerView = list(adapter, RecyclerView.VERTICAL);

        assertEquals(5, recyclerView.getChildCount());
        // Five rows use four styles, so the fifth wraps back to the first.
        int[] downloads = {R.drawable.h_btn_download_1, R.drawable.h_btn_download_2,
                R.drawable.h_btn_download_3, R.drawable.h_btn_download_4, R.drawable.h_btn_download_1};
        for (int i = 0; i < 5; i++) {
            View row = row(recyclerView, i);
            assertEquals("App " + (i + 1), name(row, R.id.txt_explore_app_name));
            assertEquals(downloads[i], res(row.findViewById(R.id.download)));
            assertEquals(R.mipmap.h_ad_ic_launcher, res(row.findViewById(R.id.img_explore_app_icon)));
        }

        View fifth = row(recyclerView, 4);
        // Here the whole row is the click target, not an inner view.
        assertEquals(apps.get(4).getLink(), openedLink(fifth));
        assertTrue(AppStateStore.isSplashAppOpened(activity, "com.example.app5"));
        assertFalse(AppStateStore.isMoreSectionAppOpened(activity, "com.example.app5"));
        assertNothingOpens(row(recyclerView, 0));

        // After shrinking the list and running layout, only two rows remain attached.
        adapter.updateList(apps(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, recyclerView.getChildCount());
    }
}
