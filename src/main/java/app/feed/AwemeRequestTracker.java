/*
 * Remembers, for each item id (aid), the request id and list index the item had when it was first
 * seen, so later code can look them up by id. recordItems adds entries only for ids not yet
 * present. syncItems first prunes the map, either fully or down to the ids in the new list, and
 * then calls recordItems. The getters return an empty string or -1 for an id with no entry.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AwemeRequestTracker {
    /**
     * Insertion-ordered map from aid to record. Because it is wrapped as synchronized, iterating
     * any of its views must hold a lock on the map itself.
     */
    public final Map<String, AwemeRequestRecord> records = Collections.synchronizedMap(new LinkedHashMap());

    /**
     * The containsKey check and the null checks below mean both an unknown id and a stored null
     * request id give an empty string.
     */
    public final String getRequestId(String awemeId) {
        if (!records.containsKey(awemeId)) {
            return "";
        }
        AwemeRequestRecord record = records.get(awemeId);
        String result = record != null ? record.requestId : null;
        return result != null ? result : "";
    }

    public final void clear() {
        records.clear();
    }

    public final synchronized void recordItems(List<? extends Aweme> items, String defaultRequestId, boolean autoAttachRequestId) {
        for (int index = 0; index < items.size(); index++) {
            Aweme aweme = items.get(index);
            // Null items are skipped but still use up an index. An id already present keeps its
            // first record, so the stored position is its index in the list where it was first
            // recorded.
            if (aweme != null && !records.containsKey(aweme.aid)) {
                // The request id starts as defaultRequestId. It is replaced by the item's own
                // non-empty requestId when autoAttachRequestId is set, and by feedLogPb if the
                // result is still null or empty. For example, a null default with the flag off
                // falls back to feedLogPb.
                String requestId = defaultRequestId;
                if (autoAttachRequestId && aweme.requestId != null && aweme.requestId.length() != 0) {
                    requestId = aweme.requestId;
                }
                if (requestId == null || requestId.length() == 0) {
                    requestId = aweme.feedLogPb;
                }
                records.put(aweme.aid, new AwemeRequestRecord(requestId, index));
            }
        }
    }

    public final synchronized void syncItems(List<? extends Aweme> items, String defaultRequestId, boolean clearExisting, boolean autoAttachRequestId) {
        if (clearExisting) {
            clear();
        } else {
            // This branch reads aid from every element, so each element of items is dereferenced
            // here.
            Collection ids = new ArrayList();
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                ids.add(((Aweme) iterator.next()).aid);
            }
            List keep = (List) ids;
            Iterable keySet = records.keySet();
            Collection toRemove = new ArrayList();
            // Iterating a synchronized map's key set must hold the map's lock. Keys are collected
            // first and removed afterwards so the map is not modified while it is being iterated.
            synchronized (records) {
                for (Object key : keySet) {
                    if (!keep.contains((String) key)) {
                        toRemove.add(key);
                    }
                }
            }
            Iterator iterator2 = ((List) toRemove).iterator();
            while (iterator2.hasNext()) {
                records.remove((String) iterator2.next());
            }
        }
        // Surviving ids keep their old request id and position, because recordItems only adds ids
        // that are not yet present.
        recordItems(items, defaultRequestId, autoAttachRequestId);
    }

    /**
     * For example, after recording [A, B, C] into an empty tracker, getPosition of C is 2, and an
     * unknown id gives -1.
     */
    public final int getPosition(String awemeId) {
        if (!records.containsKey(awemeId)) {
            return -1;
        }
        AwemeRequestRecord record = records.get(awemeId);
        Integer position = record != null ? record.position : null;
        return position != null ? position : -1;
    }
}
