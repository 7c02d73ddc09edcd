/*
 * Decides whether the profile and dialog update badges show and records their clicks, only when
 * the upgrade strategy is 2 or 3. Each check uses dialogShowCount, which must be positive. It is
 * the version code given to DayDiffChecker and the count in the BadgeStorage key, so a click hides
 * a badge only for that count. requestUpdateInfo hands the LB task of the manager from c.L to a
 * completion listener.
 */
package app.feed;

import androidx.lifecycle.Observer;

import com.google.android.play.core.a.a_2;

public final class UpdateBadgeHelper {
    public static final InAppUpgradeConfig config = UpgradeConfigSettings.getConfig();

    /** The update count for badges; requestQueue is the same value as its watchers add and publish to it. */
    public static final CountValue queue = new CountValue();

    public static final CountValue requestQueue = queue;

    /**
     * The default of 0 keeps both badges hidden and makes the click marks no-ops.
     */
    public static int dialogShowCount;

    /**
     * 请求Google Play应用更新信息。
     */
    public static void requestUpdateInfo(OnCompleteListener<a_2> onCompleteListener, Boolean applicable) {
        if (!isFeatureEnabled()) {
            return;
        }
        try {
            com.google.android.play.core.a.b appUpdateManager = com.google.android.play.core.a.c.L(AppEnvironmentHolder.application);
            if (appUpdateManager == null) {
                return;
            }

            appUpdateManager.LB().addOnCompleteListener(new TaskCompleteListener<>(applicable, onCompleteListener));
        } catch (Throwable t) {
            // Any throwable, including one from c.L, is reported rather than thrown to the caller.
            KotlinResultErrorReporter.report(t);
        }
    }

    public static boolean isFeatureEnabled() {
        return config.upgradeStrategy == 2 || config.upgradeStrategy == 3;
    }

    public static boolean shouldShowProfileBadge() {
        if (!isFeatureEnabled()) return false;

        if (isCounterEmpty()) return false;

        // Needs the configured day gap reached and this count's profile key unclicked; a negative
        // minimum skips the gap check.
        return DayDiffChecker.isDayDiffAtLeast(dialogShowCount, config.showSettingsRedDotVersionDiff) &&
                !BadgeStorage.isClicked(BadgeType.PROFILE, dialogShowCount);
    }

    public static void markProfileClicked() {
        if (!isFeatureEnabled()) return;
        if (isCounterEmpty()) return;

        BadgeStorage.markClicked(BadgeType.PROFILE, dialogShowCount);
    }

    public static boolean shouldShowDialogBadge() {
        if (!isFeatureEnabled()) return false;
        if (isCounterEmpty()) return false;

        return !BadgeStorage.isClicked(BadgeType.DIALOG, dialogShowCount) &&
                DayDiffChecker.isDayDiffAtLeast(dialogShowCount, config.showSettingsRedDotVersionDiff);
    }

    public static void markDialogClicked() {
        if (!isFeatureEnabled()) return;
        if (isCounterEmpty()) return;

        BadgeStorage.markClicked(BadgeType.DIALOG, dialogShowCount);
    }

    /** The update count: watchers are told every count published, on the main thread. */
    public static final class CountValue extends LiveValue<Integer> {
        @SuppressWarnings("unchecked")
        public final void add(Observer observer) {
            // Registration is posted to the UI thread, whatever thread calls add.
            MainThread.runOnUiThread(() -> observeForever((Observer<Integer>) observer));
        }

        public final void publish(int count) {
            postValue(count);
        }
    }

    public static boolean isCounterEmpty() {
        return dialogShowCount <= 0;
    }
}
