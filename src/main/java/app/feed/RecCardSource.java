/*
 * Holds process-wide static state for recommended-user big cards: the fetched user list, a read
 * cursor, an expiry time, pending load parameters and a set of requested uids. nextUser reads
 * users in order and may start a background load when ten or fewer remain past the cursor.
 * enqueueAvatar adds avatar URLs to a lazily built queue and starts that queue if it is idle.
 * canShow combines login state, a config switch, the per-account insert schedule and a
 * friends-service check.
 */
package app.feed;

import lambdas.MergedCallable;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.RecBigCardUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class RecCardSource {
    /**
     * Read by index through cursor. hasUsers treats the list as empty once expireTime has passed.
     */
    public static final List<RecBigCardUser> users = new ArrayList<>();
    /**
     * Load parameters that nextUser reuses for background loads; while this is null, no load is
     * started.
     */
    public static MaFLoadParams pendingQuery;
    /**
     * Index of the next user to hand out. Only nextUser advances it, and only when canRemove is
     * set.
     */
    public static int cursor;
    public static int fetchCount;
    /**
     * Epoch millis after which hasUsers reports no users, even if the list is filled.
     */
    public static long expireTime;
    public static int prefetchThreshold;

    public static final RecQueue getQueue() {
        return (RecQueue) queueHolder.getValue();
    }

    /**
     * Builds the avatar queue lazily the first time getQueue is called.
     */
    public static final LazyFactoryValue queueHolder;
    static {
        prefetchThreshold = 2;
        // Handler bound to the main looper, so posting to it runs work on the main thread from any
        // caller.
        mainHandler = new Handler(Looper.getMainLooper());
        Aweme aweme = new Aweme();
        // One shared synthetic aweme carries the placeholder id and type 9998.
        aweme.aid = FakeAwemeIdHolder.FAKE_AID;
        aweme.awemeType = 9998;
        fakeAweme = aweme;
        requestedUids = new LinkedHashSet<>();
        queueHolder = LazyFactory.create(IndexedLazyValueTable.get(56));
        // Registers a CacheClearListener with the account service once, when the class is first
        // loaded.
        AccountServiceDelegate.instance.addListener(new CacheClearListener());
    }

    public static final Handler mainHandler;
    public static final Aweme fakeAweme;
    public static final Set<String> requestedUids;
    public static final void enqueueAvatar(RecBigCardUser user) {
        // Does nothing before boot has finished or when the user is null.
        if (!BootStateManager.isBootFinished()) {
            return;
        }
        if (user == null) {
            return;
        }

        RecQueue queue = getQueue();
        UrlModel avatarMedium = user.avatarMedium;
        String uri = avatarMedium != null ? avatarMedium.getUri() : null;
        // Only non-empty URIs that are not in loadedUris are queued. Duplicates are checked
        // against loadedUris only, not against pendingModels.
        if (uri != null && uri.length() != 0 && !queue.loadedUris.contains(uri)) {
            queue.pendingModels.addLast(avatarMedium);
            queue.modelsByUri.put(uri, avatarMedium);
            // Starts processing only if the queue is idle; otherwise the model simply waits in
            // pendingModels.
            if (!queue.running && !queue.pendingModels.isEmpty()) {
                queue.running = true;
                queue.processNext();
            }
        }
    }

    public static final void fetchUsers() {
        // Runs RecFetchTask on the shared thread pool and returns at once.
        TaskExecutor.execute(RecFetchTask.INSTANCE, ThreadPools.getExecutor(), null);
    }

    public static final boolean hasUsers() {
        return !users.isEmpty() && System.currentTimeMillis() < expireTime;
    }

    /**
     * Opens a 24-hour window (86400000 ms) only when the old one has lapsed, so calls inside the
     * window do not extend it. Example: expiry at t=100 and a call at t=200 give 86400200.
     */
    public static final void extendExpireTime() {
        long now = System.currentTimeMillis();
        if (now > expireTime) {
            expireTime = 86400000L + now;
        }
    }

    /**
     * Returns the user at cursor, or null when cursor is negative or past the end. canRemove=false
     * peeks without advancing.
     */
    public static final RecBigCardUser nextUser(boolean autoLoad, boolean canRemove) {
        RecBigCardUser user = null;
        int sz = users.size();
        if (cursor >= 0) {
            if (sz > cursor) {
                user = users.get(cursor);
                if (canRemove) {
                    cursor++;
                }
            }
        }
        if (autoLoad) {
            // Example: 25 users with cursor 16 leave 9 ahead, so a load starts; cursor 14 leaves
            // 11, so none does. Every qualifying call can start another load.
            if (users.size() - cursor <= 10) {
                MaFLoadParams task = pendingQuery;
                if (task != null) {
                    BigCardSilentCallback callback = new BigCardSilentCallback();
                    TaskExecutor.execute(new MergedCallable(20, task.tag, callback, 3), ThreadPools.getExecutor(), null);
                }
            }
        }
        return user;
    }

    public static final boolean canShow() {
        IAccountService service = AccountManager.getInstance();
        // If the account service is missing or the user is logged out, this always returns false.
        if (service != null && service.isLoggedIn()) {
            LayeredConfigManager.getInstance();
            // All three must hold: the rec_user_big_card config value equals 1, the next insert
            // time has been reached, and isMafEnabled is false.
            return LayeredConfigManager.getInt(true, "rec_user_big_card", 0) == 1 && PrefStore.shouldInsert() && !FriendsServiceProxy.INSTANCE.isMafEnabled();
        }
        return false;
    }

    /**
     * Keeps the users whose uid is not in the given set yet, adds their uids
     * to the set and tags them with the request id.
     */
    public static final List<RecBigCardUser> filterNewUsers(
            List<RecBigCardUser> users,
            Set<String> excluded,
            String requestLabel
    ) {
        // A null list yields the shared empty list without touching the excluded set.
        if (users == null) {
            return EmptyList.INSTANCE;
        } else {
            Collection<RecBigCardUser> filtered = new ArrayList<>();
            int i = 0;
            Iterator<RecBigCardUser> it = users.iterator();
            while (it.hasNext()) {
                RecBigCardUser e = it.next();
                int index = i + 1;
                if (i < 0) {
                    MutableListUtils.checkIndexOverflow();
                }
                // Each element is cast to User so its uid can be read and its requestId set.
                User user = (User)e;
                // The excluded set is mutated, so later calls drop users already seen. Within one
                // list, only the first entry for a repeated uid is kept.
                if (!excluded.contains(user.getUid())) {
                    excluded.add(user.getUid());
                    user.requestId = requestLabel;
                    filtered.add(e);
                }
                i = index;
            }
            return (List)filtered;
        }
    }
}
