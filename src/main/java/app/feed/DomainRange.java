/*
 * Gson-mapped domain rules: exact and suffix ("end with") allow and block sets, each starting as
 * an empty set. equals, hashCode and toString all work from the same ordered array that values()
 * builds. A new field therefore has to be added to values() to take part in any of them.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class DomainRange {

    @SerializedName("allow_list")
    public final Set<String> allowList = EmptySet.INSTANCE;

    @SerializedName("block_list")
    public final Set<String> blockList = EmptySet.INSTANCE;

    @SerializedName("end_with_allow_list")
    public final Set<String> endWithAllowList = EmptySet.INSTANCE;

    @SerializedName("end_with_block_list")
    public final Set<String> endWithBlockList = EmptySet.INSTANCE;

    /**
     * The order matters: equals compares the two arrays position by position, and toString fills
     * the four %s slots in this order.
     */
    private Object[] values() {
        return new Object[]{
            allowList,
            blockList,
            endWithAllowList,
            endWithBlockList
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomainRange)) {
            return false;
        }
        return StringFormatter.arrayEquals(((DomainRange) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("DomainRange:%s,%s,%s,%s", values());
    }
}
