/*
 * A boot-finish task that decides whether to refresh TikTok one-tap login data for a user who is
 * not logged in, and reports one-tap login results. run exits with syncFinished set when an
 * account is logged in or one-tap cannot be shown. Otherwise it checks the sync time and un-login
 * count in LoginSyncStore, and it may record a new attempt and schedule refreshOneTap on
 * TaskExecutor. sanitizeResult and reportLoginResult are static and turn a ResultEvent into a
 * monitor_tt_result log entry.
 */
package com.ss.android.ugc.aweme.mini_lobby.tiktok;

import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.LegoTask;
import app.feed.LoginSnapshot;
import app.feed.LoginStatusSyncListener;
import app.feed.LoginSyncStore;
import app.feed.OneTapStore;
import app.feed.ProcessType;
import app.feed.ResultEvent;
import app.feed.StartTime;
import app.feed.StringTable;
import app.feed.StringReplaceKt;
import app.feed.CharSequenceSearchUtils;
import app.feed.SyncConfigs;
import app.feed.TaskExecutor;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.mini_lobby_api.ITikTokOneTapService;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyncTikTokLoginStatusCacheTask implements LegoTask {
    // Callback
    public final LoginStatusSyncListener taskCallback;
    // Flags
    public volatile boolean syncFinished;
    // List of pending callbacks
    public final CopyOnWriteArrayList<Function0<Unit>> pendingCallbacks;
    public final LazyFactoryValue pendingSyncConfig = LazyFactory.create(
            StringTable.getString(767));

    public SyncTikTokLoginStatusCacheTask() {
        // The listener is given this task when it is constructed, so it holds a reference to this
        // instance.
        this.taskCallback = new LoginStatusSyncListener(this);
        this.pendingCallbacks = new CopyOnWriteArrayList<>();
    }

    @Override
    public String taskName() {
        return simpleName();
    }

    @Override
    public String simpleName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int processType() {
        return ProcessType.CPU;
    }

    public static final LazyFactoryValue loginSyncConfig = LazyFactory.create(
            StringTable.getString(766));

    public static final LazyFactoryValue loginRetryConfig = LazyFactory.create(
            StringTable.getString(765));

    @Override
    public final void run(Context context) {
        IAccountService accountService = AccountManager.getAccountService();
        // A missing account service counts as not logged in, so the one-tap check below still
        // runs.
        boolean isLoggedIn = accountService != null && accountService.isLoggedIn();
        if (isLoggedIn) {
            syncFinished = true;
            return;
        }

        // get TikTok login service
        ITikTokOneTapService oneTapService = TikTokLoginServiceImpl.getInstance();
        // With no one-tap service, or when one-tap cannot be shown, there is nothing to sync, so
        // the task is marked finished.
        if (oneTapService == null || !oneTapService.canShowOneTap()) {
            syncFinished = true;
            return;
        }

        boolean hasPending;
        // Times here and below add StartTime.timestamp to the wall clock, and the same sum is what
        // gets stored as last_sync_time below.
        long timestamp = System.currentTimeMillis() + StartTime.timestamp;
        // sync only after the interval has passed and while the un-login count is below the limit
        boolean needRetry = timestamp - LoginSyncStore.getLastSyncTime()
                > LoginSyncStore.SYNC_INTERVAL
                && LoginSyncStore.getUnLoginTimes()
                < SyncConfigs.get().maxUnLoginTimes;
        // Example with made-up values: an interval of 60000, a last sync at 100000, a current time
        // of 170000, and 2 un-login times against a max of 3. The gap is 70000 > 60000 and 2 < 3,
        // so a retry is considered.
        if (needRetry) {
            LoginSnapshot snapshot = LoginSyncStore.snapshot();
            // A snapshot that has a package name, from a sync still inside RETRY_INTERVAL, counts
            // as pending. In that case no new refresh is started and the task is marked finished.
            hasPending = !CharSequenceSearchUtils.INSTANCE.isEmpty(snapshot.pkgName)
                    && (System.currentTimeMillis() + StartTime.timestamp
                    - LoginSyncStore.getLastSyncTime()) < LoginSyncStore.RETRY_INTERVAL;
            if (!hasPending) {
                // Before the refresh is scheduled, the attempt is recorded as the shifted current
                // time plus one more un-login time, and that count is what maxUnLoginTimes caps.
                OneTapStore.getPrefs().storeLong(
                        "last_sync_time", (System.currentTimeMillis()
                                + StartTime.timestamp));
                OneTapStore.getPrefs().storeInt(
                        "un_login_times", (LoginSyncStore.getUnLoginTimes() + 1));
                System.currentTimeMillis();
                // The refresh runs through TaskExecutor, and this path returns without setting
                // syncFinished.
                TaskExecutor.execute(() -> {
                    oneTapService.refreshOneTap();
                    return null;
                });
                return;
            }
        }
        // Reached when no retry is due or when a pending snapshot exists.
        syncFinished = true;
    }

    /**
     * Decides success from the stored snapshot, not from the event. When the stored package name
     * is null or blank, the event is rebuilt with success false, keeping its package, error and
     * read type, and is then reported.
     */
    public static void sanitizeResult(ResultEvent event) {
        String pkg = LoginSyncStore.snapshot().pkgName;
        if (pkg == null
                || StringReplaceKt.isBlank((CharSequence) pkg)) {
            event = new ResultEvent(event.packageName,
                    false, event.errorMsg, event.readType);
        }
        reportLoginResult(event);
    }

    /**
     * event.packageName must not be null, because its hashCode is taken. The switch maps
     * com.ss.android.ugc.trill to T and com.zhiliaoapp.musically to M. Each case also checks
     * equals, so any other name, even one with a matching hash, gives an empty fromPkg.
     */
    public static void reportLoginResult(ResultEvent event) {
        EventParams eventParams = new EventParams();
        String pkg = event.packageName;
        String from;
        switch (pkg.hashCode()) {
            case 330586574:
                from = pkg.equals("com.ss.android.ugc.trill") ? "T" : "";
                break;
            case 543597367:
                from = pkg.equals("com.zhiliaoapp.musically") ? "M" : "";
                break;
            default:
                from = "";
                break;
        }
        eventParams.put("fromPkg", from);
        eventParams.put("read_type", event.readType);
        // Success is sent as the string 1 or 0, not as a boolean.
        eventParams.put("issuccess", event.success ? "1" : "0");
        eventParams.put("errorMsg", event.errorMsg);
        AppLogEventTracker.logMap("monitor_tt_result", eventParams.params);
    }

    @Override
    public int priority() {
        return 3;
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }
}
