/*
 * Syncs the digg ids stored while logged out. startSync copies the locally stored ids into
 * pendingDiggs under the lock, marks the list initialized, and calls scheduleSync. scheduleSync
 * queues DiggTask after a delay while syncing is on and ids remain; otherwise it calls
 * clearSyncState. clearSyncState resets the flags and erases the stored user id and local ids, but
 * it does not change pendingDiggs.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.ArrayList;
import java.util.List;

public final class UnloginDiggSync {

    public static final Object lock;
    public static final Keva repo;
    public static volatile boolean syncing;
    public static List<String> pendingDiggs;
    /** Set once startSync has filled pendingDiggs. */
    public static volatile boolean initialized;

    static {
        repo = KevaImpl.getRepo("unlogin_digg_sync", 0);
        lock = new Object();
    }

    public static void setNeedSync(boolean need) {
        repo.storeBoolean("unlogin_digg_sync_need_sync", need);
    }

    public static void startSync() {
        // syncing is set before the lock is taken, so readers can see it as true while the list is
        // still being built.
        syncing = true;
        synchronized (lock) {
            List<String> current = UnloginDiggLocalStore.INSTANCE.getAwemeIds();
            // The ids are copied into a new list, so clearing the local store later doesn't empty
            // pendingDiggs.
            pendingDiggs = new ArrayList<>(current);
            initialized = true;
            CollectionReadUtils.joinToString(pendingDiggs, null, null, null, 0, null, LazyTable.get$arr$(0x7E), 31);
        }
        scheduleSync();
    }

    // Runs the next sync step after 300 ms while diggs are pending, otherwise resets the state.
    public static void scheduleSync() {
        synchronized (lock) {
            // When syncing is false, the check short-circuits before pendingDiggs is read. A call
            // made before startSync therefore only clears the state.
            if (syncing && !pendingDiggs.isEmpty()) {
                TaskExecutor.delay(300L).continueWith(DiggTask.INSTANCE, TaskExecutor.defaultExecutor, null);
            } else {
                clearSyncState();
            }
        }
    }

    public static void clearSyncState() {
        syncing = false;
        repo.erase("unlogin_digg_sync_user_id");
        setNeedSync(false);
        UnloginDiggLocalStore.INSTANCE.clearAwemeIds();
    }
}
