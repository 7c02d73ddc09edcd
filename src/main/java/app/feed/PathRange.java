/*
 * Gson-mapped path rules: exact and prefix ("start with") allow and block sets, all empty by
 * default. RangeConf.matches checks the allow sets before the block sets.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import kotlin.collections.EmptySet;
import java.util.Set;

public final class PathRange {

    @SerializedName("allow_list")
    public final Set<String> allowList = EmptySet.INSTANCE;

    @SerializedName("block_list")
    public final Set<String> blockList = EmptySet.INSTANCE;

    @SerializedName("start_with_allow_list")
    public final Set<String> startWithAllowList = EmptySet.INSTANCE;

    @SerializedName("start_with_block_list")
    public final Set<String> startWithBlockList = EmptySet.INSTANCE;

    /**
     * toString fills its four %s slots in this order.
     */
    private Object[] values() {
        return new Object[]{
            allowList,
            blockList,
            startWithAllowList,
            startWithBlockList
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathRange)) {
            return false;
        }
        return StringFormatter.arrayEquals(((PathRange) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("PathRange:%s,%s,%s,%s", values());
    }
}
