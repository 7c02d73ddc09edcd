package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the times the app was installed or updated, so that a crash can be matched with the app
 * version that was installed when it happened.
 */
public final class UpdateTimeUtils {
    private static final String PREFS = "npth_update_time";
    private static final String KEY = "update_times";
    private static UpdateTimeUtils instance;

    private final Context context;

    private UpdateTimeUtils(Context context) {
        this.context = context;
    }

    /** Null until the app's context is known. */
    public static synchronized UpdateTimeUtils getInstance() {
        if (instance == null && AppEnvironmentHolder.application != null) {
            instance = new UpdateTimeUtils(AppEnvironmentHolder.application);
        }
        return instance;
    }

    /** Records the current install's update time, when it is new. */
    public synchronized void flush() {
        long current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        List<Long> times = read(prefs());
        if (times.isEmpty() || times.get(times.size() - 1) != current) {
            StringBuilder sb = new StringBuilder(prefs().getString(KEY, ""));
            if (sb.length() > 0) {
                sb.append(',');
            }
            prefs().edit().putString(KEY, sb.append(current).toString()).apply();
        }
    }

    /**
     * The update time of the install that was current at time (0 for the latest install); 0 when
     * none is known.
     */
    public static long getUpdateTime(long time) {
        UpdateTimeUtils utils = getInstance();
        if (utils == null) {
            return 0;
        }
        long found = 0;
        for (long t : read(utils.prefs())) {
            if (time == 0 || t <= time) {
                found = t;
            }
        }
        return found;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static List<Long> read(SharedPreferences prefs) {
        List<Long> times = new ArrayList<>();
        for (String s : prefs.getString(KEY, "").split(",")) {
            if (!s.isEmpty()) {
                try {
                    times.add(Long.parseLong(s));
                } catch (NumberFormatException ignored) {
                    // A damaged entry is skipped.
                }
            }
        }
        return times;
    }
}
