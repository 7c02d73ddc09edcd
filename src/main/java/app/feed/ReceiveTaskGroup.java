/*
 * Tracks one incoming batch: its items, per-item model and cover task states keyed by request key,
 * and the awemeId-to-key pairs that connect them. It also holds last progress times for the
 * receiver's 5-second timeout. Display data and an id lookup are derived once from the items at
 * construction. Equality and hashing use only groupId and items, so task state changes never
 * affect them.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public final class ReceiveTaskGroup {
    public final String groupId;
    public List<AwemeTransferData> items;
    public final Map<String, ReceiveTask> modelTasks;
    public final Map<String, ReceiveTask> coverTasks;
    public final Map<String, Pair<String, String>> itemKeyPairs;
    public final List<AwemeDisplayData> itemInfos;
    public final Map<String, AwemeTransferData> itemsById;
    public final Map<String, Long> lastProgressTimes;

    public ReceiveTaskGroup(String groupId, List<AwemeTransferData> items) {
        this.groupId = groupId;
        this.items = items;
        this.modelTasks = new LinkedHashMap<>();
        this.coverTasks = new LinkedHashMap<>();
        this.lastProgressTimes = new LinkedHashMap<>();
        this.itemKeyPairs = new LinkedHashMap<>();
        Iterable iterable = this.items;
        // The size only sets the list's initial capacity; the list still grows to hold every item.
        int i = CollectionSizeHintUtils.sizeOrDefault(iterable, 10);
        Collection collection = new ArrayList<>(i);

        for (Object object : iterable) {
            AwemeTransferData item = (AwemeTransferData) object;
            String mAwemeId = item.awemeId;
            String mEnterMethod = item.enterMethod;

            // A null enterMethod becomes an empty string, so every display entry has a non-null
            // second field.
            if (mEnterMethod == null) {
                mEnterMethod = "";
            }

            long mTimestamp = item.timestamp;
            collection.add(new AwemeDisplayData(mAwemeId, mEnterMethod, mTimestamp));
        }

        this.itemInfos = (List<AwemeDisplayData>) collection;
        Map<String, AwemeTransferData> map = new LinkedHashMap<>();
        // If awemeIds repeat, a later item replaces an earlier one, and getItem returns the last
        // item with that id.
        for (AwemeTransferData item : this.items) {
            map.put(item.awemeId, item);
        }
        // itemInfos and itemsById are not rebuilt if items is reassigned later, so they reflect
        // the list given here.
        this.itemsById = map;
    }

    public static AwemeTransferData getItem(ReceiveTaskGroup receiveTaskGroup, String awemeId) {
        return receiveTaskGroup.itemsById.get(awemeId);
    }

    private Object[] getKeyFields() {
        return new Object[]{this.groupId, this.items};
    }

    /**
     * Last-write-wins per awemeId. The receiver fails an item missing enterFrom once this time is
     * more than 5 000 ms old.
     */
    public final void recordProgressTime(String awemeId, long timestamp) {
        this.lastProgressTimes.put(awemeId, timestamp);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        return other instanceof ReceiveTaskGroup
            ? FormatUtils.arrayEquals(((ReceiveTaskGroup) other).getKeyFields(), this.getKeyFields())
            : false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.getKeyFields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("NearbyTransferReceiver$ReceiveTaskGroup:%s,%s", this.getKeyFields());
    }
}
