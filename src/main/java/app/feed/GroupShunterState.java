/*
 * Caches two device strings: a vid read from the GroupShunter preferences and the android_id read
 * from system settings. Each getter returns its cached value when one is set, and otherwise reads
 * the value and stores it. When the android_id lookup throws, an empty string is returned and
 * nothing is cached. Class load builds a LocalExperiment from eight integers, each 100 or 150, and
 * eight strings in which four ids each appear twice.
 */
package app.feed;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;

public final class GroupShunterState {
    public static String androidId;
    public static final ArrayList<String> experimentIds = MutableListUtils.newArrayList(new String[]{"70893670", "70893671", "70893672", "70893673", "70893670", "70893671", "70893672", "70893673"});
    public static volatile String cachedVid;
    public static volatile long timestamp;

    static {
        new LocalExperiment("project_structure_opt_phrase_1_2720", MutableListUtils.newArrayList(new Integer[]{100, 100, 100, 100, 150, 150, 150, 150}), experimentIds);
    }

    public static String getVid(Context context) {
        // A cached empty string also counts as set, so an empty stored vid is read from
        // preferences only once.
        if (cachedVid != null) {
            return cachedVid;
        }

        // Reads with an empty-string default, and the result is stored even when it is empty.
        String string = ConfigPrefs.getPrefs(context, "GroupShunter", 0).getString("vid_for_2770", "");
        cachedVid = string;
        return string;
    }

    public static String getAndroidId(Context context) {

        try {
            String str = androidId;
            if (str != null) {
                return str;
            }
            String string = Settings.System.getString(context.getContentResolver(), "android_id");
            androidId = string;
            return string;
        } catch (Exception e) {
            return "";
        }
    }
}
