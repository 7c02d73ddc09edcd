/*
 * Handles x.followUsers by pairing each uidList entry with the secUidList entry at the same index,
 * then queuing one background task per distinct pair on the shared executor. The tracker gets its
 * start time and pair count before any task is queued. enterFrom is overwritten on every call that
 * passes the list checks and is kept on the instance.
 */
package app.feed;

import Y.ACallableS0S2100000_1;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;

public final class FollowUsersMethod extends BaseBridgeMethod2 {
    public String enterFrom = "";
    public final ExecutorService executor = LegoExecutor.defaultExecutor;
    public final FollowTracker tracker = new FollowTracker();

    @Override
    public String getName() {
        return "x.followUsers";
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        ArrayReader array = ParamUtils.getArray(bridgeParams, "uidList");
        ArrayReader array2 = ParamUtils.getArray(bridgeParams, "secUidList");
        // Both lists must be present and non-empty. Otherwise handle returns without reading
        // enterFrom, queuing tasks or sending a result.
        if (array != null && array.size() != 0 && array2 != null && array2.size() != 0) {
            this.enterFrom = ParamUtils.getString(bridgeParams, "enterFrom", "");
            Set linkedHashSet = new LinkedHashSet();
            // Lists of unequal length are ignored as a whole. Pairs go into an insertion-ordered
            // set, so uid [a,b,a] with secUid [x,y,x] gives two pairs, while [a,b,a] with [x,y,z]
            // gives three.
            if (array.size() == array2.size()) {
                int i = 0;
                for (Object obj : array.toList()) {
                    int i2 = i + 1;
                    // Guards the running index against int overflow before it is used to read
                    // secUidList.
                    if (i < 0) {
                        CollectionUtils.throwIndexOverflow();
                    }
                    String asString = array2.getValue(i).getString();
                    // Non-string uid entries are skipped, but their sec uid slot is still consumed
                    // because the index advances anyway.
                    if (obj != null && obj instanceof String) {
                        linkedHashSet.add(new Pair(obj, asString));
                    }
                    i = i2;
                }
                // startTime is the current clock plus StartTime.timestamp, and count is the number
                // of distinct pairs rather than the raw list length.
                this.tracker.startTime = System.currentTimeMillis() + StartTime.timestamp;
                this.tracker.count = linkedHashSet.size();
                Iterator it2 = linkedHashSet.iterator();
                while (it2.hasNext()) {
                    Pair pair = (Pair) it2.next();
                    String str = (String) pair.getFirst();
                    String str2 = (String) pair.getSecond();
                    // Each pair becomes its own task that receives this method, the uid and the
                    // sec uid. The tasks run on executor, so handle returns before any of them
                    // completes.
                    TaskExecutor.submit(new ACallableS0S2100000_1(this, str, str2, 5), this.executor, null);
                }
            }
        }
    }
}
