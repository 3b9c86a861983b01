package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per app key (the text after "id=" in its link), whether the user has opened that app
 * from the more-apps strip and, separately, from the second-splash list. The flags outlive the
 * process in SharedPreferences.
 */
public final class AppStateStore {

    private static final String PREFS_NAME = "app_state";
    private static final String MORE_SECTION_PREFIX = "more_section_opened_";
    private static final String SPLASH_PREFIX = "splash_opened_";

    private AppStateStore() {
    }

    public static boolean isMoreSectionAppOpened(Context context, String key) {
        return prefs(context).getBoolean(MORE_SECTION_PREFIX + key, false);
    }

    public static void setMoreSectionAppOpened(Context context, String key, boolean opened) {
        prefs(context).edit().putBoolean(MORE_SECTION_PREFIX + key, opened).apply();
    }

    public static boolean isSplashAppOpened(Context context, String key) {
        return prefs(context).getBoolean(SPLASH_PREFIX + key, false);
    }

    public static void setSplashAppOpened(Context context, String key, boolean opened) {
        prefs(context).edit().putBoolean(SPLASH_PREFIX + key, opened).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
