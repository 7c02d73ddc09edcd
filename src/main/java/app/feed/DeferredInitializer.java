/*
 * Gates deferred module-install triggers on app state and on recent install errors.
 * isInstallBlocked combines two experiment switches with the stored times of the last
 * api-not-available and insufficient-storage errors. Each of the three dispatch methods sends its
 * trigger to ModuleRegistry only when installs are not blocked.
 */
package app.feed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class DeferredInitializer {

    public static final Observable<WeakReference<Activity>> activityRefs = ActivityRefProvider.refObservable;

    public static void registerActivityRef() {
        ActivityTracker.stoppedActivities.addListener(activityRefs);
    }

    /**
     * Only codes -5 and -10 are tracked. With no stored time the default 0 makes the gap huge, so
     * the result is false. Abs also counts a stored time in the future. Example: day 3 means
     * within 259,200,000 ms.
     */
    public static boolean isRecentError(int errorCode, int day) {
        if (errorCode != -5 && errorCode != -10) {
            return false;
        }

        long receivedTime = 0;

        if (errorCode == -5) {
            String erroKey = InstalledModuleStore.buildErrorKey("api_not_available");
            receivedTime = InstalledModuleStore.store.getLong(erroKey, 0);
        } else if (errorCode == -10) {
            String errorKey = InstalledModuleStore.buildErrorKey("insufficient_storage");
            receivedTime = InstalledModuleStore.store.getLong(errorKey, 0);
        }

        return Math.abs(System.currentTimeMillis() - receivedTime) < day * 86400000L;
    }

    public static boolean isInstallBlocked() {
        // && binds tighter than ||. Installs are blocked in two cases. First, when the opt switch
        // is on and the background flag is false. Second, when the full switch is on and an
        // API-unavailable error occurred within 3 days or a storage error within 1 day.
        return AabInstallOptExp.isOptEnabled() && !ActivityTracker.background || AabInstallOptExp.isOptFullEnabled() && (isRecentError(-5, 3) || isRecentError(-10, 1));
    }

    public static void showLoginIfBlocked() {
        if (isInstallBlocked()) {
            return;
        }

        ModuleRegistry.dispatch(InstallTrigger.LOGIN_PANEL_SHOW);
    }

    public static void hideMainFragmentIfBlocked() {
        if (isInstallBlocked()) {
            return;
        }

        ModuleRegistry.dispatch(InstallTrigger.MAIN_FRAGMENT_HIDE);
    }

    public static void leaveFeedIfBlocked() {
        if (isInstallBlocked()) {
            return;
        }

        ModuleRegistry.dispatch(InstallTrigger.LEAVE_FEED);
    }
}
