/*
 * Gson-mapped rule holding a set of integer API ids and an invoke type; equality and hashing use
 * both values.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import kotlin.collections.EmptySet;
import java.util.Set;

public final class AllowNetworkIdConfig {

    @SerializedName("api_ids")
    public final Set<Integer> apiIds;

    @SerializedName("invoke_type")
    public final String invokeType;

    public AllowNetworkIdConfig(Set<Integer> apiIds, String invokeType) {
        this.apiIds = apiIds;
        this.invokeType = invokeType;
    }

    public AllowNetworkIdConfig() {
        // Defaults to an empty id set and invoke type "around", the same default invoke type
        // AllowNetworkApiConfig uses.
        this(EmptySet.INSTANCE, "around");
    }

    /**
     * This order fixes the hash and fills the two %s slots in toString.
     */
    private final Object[] fieldValues() {
        return new Object[] { apiIds, invokeType };
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof AllowNetworkIdConfig) && FormatUtils.arrayEquals(((AllowNetworkIdConfig) other).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("AllowNetworkIdConfig:%s,%s", fieldValues());
    }

}
