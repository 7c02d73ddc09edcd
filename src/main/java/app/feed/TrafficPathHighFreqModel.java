/*
 * Holds the per-path map that PathHighFreqCollector fills, keyed by request path, and bases
 * equality, hashing and the text form on that map alone. sortedEntries copies the entries into a
 * new list and orders it with TrafficPathComparator. logEntries walks that sorted list.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TrafficPathHighFreqModel extends TrafficBase {
    /**
     * Gson reads the map under trafficPathHighFreqQueue or the alternate L; neither matches the
     * Java field name.
     */
    @SerializedName(value = "trafficPathHighFreqQueue", alternate = "L")

    public final HashMap<String, TrafficPathInfo> pathHighFreqQueue = new HashMap<>();

    /**
     * This method goes on only when TrafficEtPerformance.isDisabled() returns true. It then sorts
     * all entries and reads each key and value, storing nothing and leaving the map unchanged.
     */
    public final void logEntries() {
        if (!TrafficEtPerformance.isDisabled()) {
            return;
        }
        for (Map.Entry<String, TrafficPathInfo> entry : sortedEntries()) {
            entry.getKey();
            entry.getValue();
            entry.getValue();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses exact class equality, so null or any other type returns false before the maps are
        // compared.
        if (obj == null || !TrafficPathHighFreqModel.class.equals(obj.getClass())) {
            return false;
        }
        return FormatUtils.arrayEquals(((TrafficPathHighFreqModel) obj).fieldValues(), fieldValues());
    }

    private Object[] fieldValues() {
        return new Object[]{this.pathHighFreqQueue};
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TrafficPathHighFreqModel:%s", fieldValues());
    }

    /**
     * Sorting works on a copy, because a HashMap has no order of its own. If copying all entries
     * runs out of memory, the list from CollectionReadUtils.limit with 15 is sorted instead.
     */
    public final ArrayList<Map.Entry<String, TrafficPathInfo>> sortedEntries() {
        ArrayList arrayList;
        try {
            arrayList = new ArrayList(this.pathHighFreqQueue.entrySet());
        } catch (OutOfMemoryError e) {
            List limit = CollectionReadUtils.limit(this.pathHighFreqQueue.entrySet(), 15);
            arrayList = new ArrayList(limit);
        }
        // The order comes from TrafficPathComparator. The list is always newly built, so sorting
        // or changing it never touches the map.
        ListSorter.sort(arrayList, TrafficPathComparator.INSTANCE);
        return arrayList;
    }
}
