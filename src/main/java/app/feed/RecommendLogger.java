package app.feed;

import android.app.Activity;
import android.app.AlertDialog;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Runs the steps of a platform's friend sync (contacts = platform 1, facebook = 2) that the relation
 * pages and their prompts hand to it. Each step answers its callback with whether it succeeded.
 */
public final class RecommendLogger {

    /**
     * The platform and account pairs a submit has synced in this process. A plain stand-in for the
     * freshness check: see submit.
     */
    private final java.util.Set<String> synced =
            java.util.Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());

    /**
     * Syncs the platform's friends for a relation page refresh: contacts (platform 1) through the
     * contact upload, any other platform through its relation fetch; the task answers the callback
     * with whether the sync succeeded.
     *
     * Written with little to go on: the callers' callbacks (DelayedAction 29/31/32) refresh the
     * page with force off, which submits again. Only a forced submit (autoEnable off, the inverse
     * of the caller's force) syncs a platform and account that this process has already synced;
     * one that is not forced then returns without a sync or an answer, so the callback chain
     * ends. The tree shows no expiry for this path, so none is applied.
     */
    public final void submit(ForwardingProvider provider, PopupCallback callback) {
        String key = provider.getSource().id + ":" + provider.getSourceId();
        if (!synced.add(key) && provider.autoEnable) {
            return;
        }
        if (provider.getSource() instanceof ContactPlatform) {
            log(new FindFriendsRequest(provider, provider.forceLocal, provider.autoEnable, LaunchType.FIND_FRIENDS, 0), callback);
        } else {
            new FriendsSyncLoader(new DefaultContactSyncRequest(provider, provider.forceLocal, provider.autoEnable, 0),
                    ContactsSyncType.INSTANCE, callback).invoke();
        }
    }

    /** Uploads the contacts of a find-friends request; the upload task reports the result. */
    public final void log(FindFriendsRequest request, PopupCallback callback) {
        new ContactSyncUploadTask(request, callback).invoke();
    }

    /** The user accepted the sync prompt: the platform's sync is switched on. */
    public final void logShow(RecommendProvider source, PopupCallback callback) {
        updateSyncStatus(source, true, callback);
    }

    /** The user turned the sync off: the platform's sync is switched off. */
    public final void logClose(RecommendProvider source, PopupCallback callback) {
        updateSyncStatus(source, false, callback);
    }

    /** The user confirmed the removal: the platform's synced relation data is deleted. */
    public final void logSync(RecommendProvider source, PopupCallback callback) {
        int platform = source.getSource().id;
        TaskExecutor.execute(() -> {
            callback.onResult(succeeded(FriendsApiProvider.getFriendsApi().removeSocialRelationData(platform)));
            return null;
        }, ThreadPools.getExecutor(), null);
    }

    /**
     * Asks the user to confirm removing the platform's synced relation data; a confirmation runs
     * logSync, a refusal or a dismissal answers the callback with false.
     */
    public final void showRemove(Activity activity, RecommendProvider source, PopupCallback callback) {
        if (activity == null || activity.isFinishing()) {
            callback.onResult(false);
            return;
        }
        final boolean[] answered = {false};
        new AlertDialog.Builder(activity)
                .setMessage(com.zhiliaoapp.musically.tg.R.string.dnp)
                .setPositiveButton(com.zhiliaoapp.musically.tg.R.string.dnp, (dialog, which) -> {
                    answered[0] = true;
                    logSync(source, callback);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> {
                    if (!answered[0]) {
                        callback.onResult(false);
                    }
                })
                .show();
    }

    /**
     * Runs the platform's permission ask through its presenter: the contact permission for a
     * ContactPermissionParams source, the Facebook authorization for any other. When the provider
     * auto-enables, an accepted ask also switches the platform's sync on (GatedSwitch) before the
     * callback hears the result.
     */
    public final void show(Activity activity, ForwardingSource source, ForwardingProvider provider, PopupCallback callback) {
        PopupCallback result = provider.autoEnable ? new GatedSwitch(this, provider, callback) : callback;
        SocialAuthorizer<?> presenter;
        if (source instanceof ContactPermissionParams) {
            presenter = new ContactPermissionPresenter((ContactPermissionParams) source, result);
        } else {
            // A plain source logs in with the default token app, the same one
            // RelationRepoFactory.getRepo(key) uses.
            SocialAuthParams params = source instanceof SocialAuthParams
                    ? (SocialAuthParams) source
                    : new SocialAuthParams(source, source.inverted, ContactsSyncType.INSTANCE);
            presenter = new FacebookAuthPresenter(params, result);
        }
        presenter.authorize(activity);
    }

    private static void updateSyncStatus(RecommendProvider source, boolean enabled, PopupCallback callback) {
        int platform = source.getSource().id;
        TaskExecutor.execute(() -> {
            callback.onResult(succeeded(FriendsApiProvider.getFriendsApi().syncSocialSyncStatus(platform, enabled, true)));
            return null;
        }, ThreadPools.getExecutor(), null);
    }

    // Blocks the calling worker until the request ends; a failed request counts as not done.
    private static boolean succeeded(TaskExecutor<BaseResponse> request) {
        try {
            BaseResponse response = FunctionTaskExecutors.awaitResult(request);
            return response != null && response.status_code == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
