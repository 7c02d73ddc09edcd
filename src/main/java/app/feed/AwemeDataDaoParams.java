/*
 * Holds the arguments for a query of offline items: ids to include or exclude, cursor, count,
 * type, an enabled flag, filters and a sort comparator. The constructor's mask argument replaces
 * selected arguments with defaults, and equals, hashCode and toString all read one shared array of
 * field values, so the three stay consistent.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/** Parameter holder for AwemeDataDao queries. */
public final class AwemeDataDaoParams {
    public final ArrayList<String> aids;
    public int cursor;
    public final int count;
    public final int type;
    public final ArrayList<String> excludeAids;
    public boolean enabled;
    public final List<TaskFilter> filters;
    public final Comparator<OfflineAwemeItem> comparator;

    public AwemeDataDaoParams(ArrayList<String> aids,
                              int cursor,
                              int count,
                              int type,
                              ArrayList<String> excludeAids,
                              boolean enabled,
                              List<TaskFilter> filters,
                              Comparator<OfflineAwemeItem> comparator,
                              int mask) {
        // Bit 256 forces enabled to true. Bits 4, 8 and 16 set cursor, count and type to -1, bit
        // 32 nulls excludeAids, bit 512 nulls filters, and bit 1024 substitutes
        // TaskPriorityComparator.instance. Example: with mask 1028 every argument is kept except
        // cursor, which becomes -1, and the comparator.
        boolean enabledDefault = (mask & 256) != 0;
        this.aids = aids;
        this.cursor = (mask & 4) == 0 ? cursor : -1;
        this.count = (mask & 8) == 0 ? count : -1;
        this.type = (mask & 16) == 0 ? type : -1;
        this.excludeAids = (mask & 32) == 0 ? excludeAids : null;
        this.enabled = enabledDefault || enabled;
        this.filters = (mask & 512) == 0 ? filters : null;
        this.comparator = (mask & 1024) == 0 ? comparator : TaskPriorityComparator.instance;
    }

    /**
     * Eleven values in a fixed order that fills the eleven %s slots in toString. The constant
     * entries are the same for every instance, so only the real fields affect equality. cursor and
     * enabled are mutable, so changing them after an instance is stored in a hash-based collection
     * changes its hash.
     */
    private Object[] fieldValues() {
        return new Object[]{
            -1, this.aids, this.cursor, this.count, this.type,
            this.excludeAids, null, false,
            this.enabled, this.filters, this.comparator
        };
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AwemeDataDaoParams)) return false;
        Object[] mine = fieldValues();
        Object[] theirs = ((AwemeDataDaoParams) other).fieldValues();
        return FormatUtils.arrayEquals(theirs, mine);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format(
                "AwemeDataDaoParams:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
                fieldValues());
    }
}
