package app.feed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Recommended users were shown: each cached snapshot among them counts one more impression (or
 * starts again from 0 when reset), and the changed snapshots are stored.
 */
public final class RefreshUsersTask implements Function0<Unit> {
    public final RecUserCache cache;
    public final List<String> uids;
    public final boolean reset;

    public RefreshUsersTask(RecUserCache cache, List<String> uids, boolean reset) {
        this.cache = cache;
        this.uids = uids;
        this.reset = reset;
    }

    @Override
    public Unit invoke() {
        List<MafSnapshot> changed = new ArrayList<>();
        for (String uid : uids) {
            MafSnapshot snapshot = cache.getCache().get(uid);
            if (snapshot != null) {
                snapshot.impressions = reset ? 0 : snapshot.impressions + 1;
                changed.add(snapshot);
            }
        }
        if (!changed.isEmpty()) {
            cache.getLocalStore().saveSnapshots(changed);
        }
        return Unit.INSTANCE;
    }
}
