/*
 * Switches data-saver mode and shows its toasts. setDataSaverMode sets the SimKit default mode and
 * stores the flag in the DataSaverManager Keva repo, which isDataSaverMode reads back.
 * applyDataSaverMode wraps it: turning on shows a toast now or leaves it for flushPendingToast,
 * while turning off may show a toast with the average from DataSaverStats. Both paths record the
 * time in DataSaverStore.
 */
package app.feed;

import android.app.Activity;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DataSaverManager {
    public static int percent;
    public static boolean pendingToast;
    /** Taps on the long-press panel's data-saver switch not applied yet; applied when the panel is dismissed. */
    public static int pendingToggleCount;
    public static final Keva repo = KevaImpl.getRepo("DataSaverManager", 0);

    public static final boolean isDataSaverMode() {
        return repo.getBoolean("repo_key_data_saver_mode", false);
    }

    /**
     * z is the new mode; z2 says whether the turn-on toast may be shown immediately.
     */
    public static final void applyDataSaverMode(boolean z, boolean z2) {
        String str;
        setDataSaverMode(z);
        if (isDataSaverMode()) {
            // The turn-on toast is shown now when z2 is true, otherwise left pending for
            // flushPendingToast.
            if (z2) {
                showTurnOnToast();
            } else {
                pendingToast = true;
            }
        }
        // Constructing DataSaverStore reloads and re-saves its keys and runs its banner-flag
        // migration; the instance itself is discarded.
        new DataSaverStore();
        DataSaverStore.setLastUseTime(System.currentTimeMillis() + StartTime.timestamp);
        // Turning on returns here, so the per-user 'saver' flag below is read and written only
        // when turning off.
        if (z) {
            DataSaverStore.setDataSaverUsed(true);
            return;
        }
        Keva keva = DataSaverStore.repo;
        // The flag defaults to true for a user key never stored, so the first turn-off for that
        // key shows the toast.
        if (keva.getBoolean("saver" + UserKeyProvider.getUserKey(), true)) {
            Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
            if (currentActivity != null) {
                // Integer average of the collected values, e.g. totalValue 250 over count 3 gives
                // 83; count 0 gives "0" without dividing.
                if (DataSaverStats.count != 0) {
                    str = String.valueOf(DataSaverStats.totalValue / DataSaverStats.count);
                } else {
                    str = "0";
                }
                // Arabic puts the percent sign in front of the number
                if ("ar".equals(LanguageCodes.toLanguageCode(LocaleProvider.getCurrentLocale()))) {
                    str = '%' + str;
                } else {
                    str = str + '%';
                }
                String string = String.format(currentActivity.getResources().getString(R.string.d17),
                        Arrays.copyOf(new Object[]{str}, 1));
                AnchoredPopupToastBuilder toast = new AnchoredPopupToastBuilder(currentActivity);
                toast.setText(string);
                toast.setDuration(3000L);
                toast.show();
                trackToast("turn_off");
            }
        }
        // Stored as false even when no activity was found, so a skipped toast is not retried on
        // the next turn-off.
        Keva keva2 = DataSaverStore.repo;
        keva2.storeBoolean("saver" + UserKeyProvider.getUserKey(), false);
    }

    public static final void setDataSaverMode(boolean z) {
        // Mode code 4 when on and 1 when off; the SimKit service is updated before the flag is
        // stored.
        SimKitServiceLocator.getService().setDefaultMode(z ? 4 : 1);
        repo.storeBoolean("repo_key_data_saver_mode", z);
    }

    /**
     * The flag is cleared before showing, so if no activity is current the deferred toast is
     * dropped rather than kept.
     */
    public static final void flushPendingToast() {
        if (pendingToast) {
            pendingToast = false;
            showTurnOnToast();
        }
    }

    /**
     * Needs a current activity; without one neither the toast nor its log event happens.
     */
    public static final void showTurnOnToast() {
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        if (currentActivity != null) {
            ToastBuilder.makeText(currentActivity.getApplicationContext(), R.string.d18).show();
            trackToast("turn_on");
        }
    }

    /**
     * Logs data_saver_toast_show with the toast_type given, which this class passes as "turn_on"
     * or "turn_off".
     */
    public static final void trackToast(String str) {
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("toast_type", str);
        AppLogEventTracker.logMap("data_saver_toast_show", linkedHashMap);
    }
}
