/*
 * Saves the current user id for unlogin digg sync and flags that a sync is needed.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SyncUserIdTask<V> implements Callable<Object> {
    public static final SyncUserIdTask instance = new SyncUserIdTask<>();
    public static final SyncUserIdTask INSTANCE = instance;

    @Override
    public Object call() {
        String userId = AccountServiceDelegate.instance.getCurUserId();

        if (userId != null && userId.length() != 0) {
            UnloginDiggSync.repo.storeString("unlogin_digg_sync_user_id", userId);
        }
        // The flag is set even when no user id is available, which leaves any earlier stored id in
        // place.
        UnloginDiggSync.setNeedSync(true);

        return Unit.INSTANCE;
    }
}
