package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;

import java.lang.ref.WeakReference;

/**
 * The observer of stopped activities that tells the dynamic feature modules the main activity is
 * no longer visible, unless installs are blocked at the moment.
 */
public final class ActivityRefProvider {
    public static final Observable<WeakReference<Activity>> refObservable = ref -> {
        Activity activity = ref != null ? ref.get() : null;
        if (activity instanceof MainActivity && !DeferredInitializer.isInstallBlocked()) {
            ModuleRegistry.dispatch(InstallTrigger.MAIN_ACTIVITY_STOP);
        }
    };

    private ActivityRefProvider() {
    }
}
