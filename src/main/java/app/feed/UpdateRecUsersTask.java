package app.feed;

import com.ss.android.ugc.aweme.friends.model.RecUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A loaded page of recommended users goes into the cache: each user, its snapshot (impressions
 * carried over), its stored row and reason, then its uid joins the order (first when prepend).
 */
public final class UpdateRecUsersTask implements Function0<Unit> {
    public final RecUserCache cache;
    public final List<RecUser> users;
    public final List<String> uids;
    public final boolean prepend;

    public UpdateRecUsersTask(RecUserCache cache, List<RecUser> users, List<String> uids, boolean prepend) {
        this.cache = cache;
        this.users = users;
        this.uids = uids;
        this.prepend = prepend;
    }

    @Override
    public Unit invoke() {
        List<MafSnapshot> snapshots = new ArrayList<>();
        List<MafUserEntity> entities = new ArrayList<>();
        List<MafReasonEntity> reasons = new ArrayList<>();
        for (RecUser user : users) {
            String uid = user.getUid();
            MafSnapshot snapshot = MafSnapshotFactory.newSnapshot(user, cache.getCache().get(uid));
            cache.getCache().put(uid, snapshot);
            cache.getRecUserCache().put(uid, user);
            snapshots.add(snapshot);
            entities.add(MafUserFactory.newUserEntity(user));
            reasons.add(MafReasonMapper.toReasonEntity(user));
        }
        cache.getLocalStore().saveSnapshots(snapshots);
        cache.getLocalStore().database.execute(db -> {
            MafUserDao.saveUsers((android.database.sqlite.SQLiteDatabase) db, entities);
            MafReasonDao.saveReasons((android.database.sqlite.SQLiteDatabase) db, reasons);
            return Unit.INSTANCE;
        });
        cache.setFollowing(uids, prepend);
        return Unit.INSTANCE;
    }
}
