/*
 * Collects report keys for recommended users in memory and merges them with the ids stored in the
 * Keva repo rec_user under to_report_rec_user_ids. addPendingReport records each platform:id key
 * once, because seenKeys rejects repeats even after a key has left pendingKeys. buildPendingIds
 * returns the stored ids followed by the pending keys that are not stored yet, joined by commas.
 * clearPending empties both lists and erases the stored entry. All three instance methods are
 * synchronized on the queue.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RecUserReportQueue
{
    public final synchronized String buildPendingIds() {
        String stored = getStoredReportIds();
        List<String> pending = this.pendingKeys;
        // With nothing pending, the stored string is returned unchanged, and it may be empty.
        if (pending == null || pending.size() == 0) {
            return stored;
        }
        StringBuilder builder = new StringBuilder();
        if (!stored.isEmpty()) {
            builder.append(stored);
            builder.append(",");
        }
        // Pending keys that are already among the stored ids are removed from pendingKeys itself,
        // so they are not appended twice and stay out on later calls.
        if (!getStoredReportIds().isEmpty()) {
            List<String> ids = Arrays.asList(getStoredReportIds().split(","));
            for (String id : ids) {
                if (this.pendingKeys.contains(id)) {
                    this.pendingKeys.remove(id);
                }
            }
        }
        // Example: stored "1:a,1:b" and pending [1:b, 2:c] give "1:a,1:b,2:c", because 1:b is
        // dropped as already stored.
        List<String> copy = new ArrayList<>(this.pendingKeys);
        for (int i = 0; i < copy.size(); ++i) {
            builder.append(copy.get(i));
            builder.append(",");
        }
        String result = builder.toString();
        // Every piece is followed by a comma, so the last trailing comma is cut here.
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
    public final synchronized void addPendingReport(int platform, String id) {
        List<String> seen = this.seenKeys;
        if (seen == null) {
            // Both lists are created on the first add; until then buildPendingIds treats the null
            // pending list as empty.
            this.seenKeys = new ArrayList<>();
        }
        List<String> pending = this.pendingKeys;
        if (pending == null) {
            this.pendingKeys = new ArrayList<>();
        }
        // Platform, then a colon, then the id: platform 3 and id "u1" give "3:u1".
        String key = platform + ":" + id;
        if (!this.seenKeys.contains(key)) {
            this.pendingKeys.add(key);
            this.seenKeys.add(key);
        }
    }
    public final synchronized void clearPending() {
        List<String> pending = this.pendingKeys;
        if (pending != null) {
            pending.clear();
        }
        pending = this.seenKeys;
        if (pending != null) {
            pending.clear();
        }
        // Also erases the persisted ids, so the next buildPendingIds returns an empty string until
        // new keys are added.
        KevaImpl.getRepo("rec_user", 0).erase("to_report_rec_user_ids");
    }

    public static String getStoredReportIds() {
        Keva repo = KevaImpl.getRepo("rec_user", 0);
        return repo.getString("to_report_rec_user_ids", "");
    }
    public List<String> pendingKeys;
    public List<String> seenKeys;

}
