/*
 * Shared static state for friends-tab polling: the repo for the logged-in user, the badge
 * LiveData, the polling action and a main-thread handler.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollingManager {
    public static boolean started;
    public static boolean pendingRestart;
    public static FriendsTabRepo config;
    public static final LoginStateCallback listener;
    public static final SettableLiveData<BadgeStatus> statusData;
    public static final Function1<PollingLaunchType, Unit> pollingAction;
    public static final Handler mainHandler;

    static {
        listener = new LoginStateCallback();
        statusData = new SettableLiveData<>();
        pollingAction = LambdaHandler.getCached(158);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static FriendsTabRepo getConfig() {
        String currentUid;
        // The repo is made only when the current uid is non-empty; otherwise config stays null and
        // the next call tries again.
        if (config == null) {
            currentUid = LoginStateManager.getCurrentUid();
            if (currentUid.length() > 0) {
                config = new FriendsTabRepo(currentUid);
            }
        }
        return config;
    }

    public static void schedulePolling() {
        // Posts PollingTrigger only when RelationConfigHolderC's value is true.
        // RelationConfigHolderD's value counts seconds, so 30 posts after 30000 ms.
        if (((Boolean) RelationConfigHolderC.lazyValue.getValue()).booleanValue()) {
            mainHandler.postDelayed(PollingTrigger.INSTANCE, ((Number) RelationConfigHolderD.lazyValue.getValue()).intValue() * 1000L);
        }
    }
}
