/*
 * Gson-mapped rule holding a set of domain suffixes, a set of path prefixes and an invoke type,
 * all in final fields. Equality, hashing and toString all work from the one fieldValues array, so
 * these three fields define the value.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class AllowNetworkApiConfig {

    @SerializedName("end_with_domains")
    public final Set<String> endWithDomains;

    @SerializedName("start_with_paths")
    public final Set<String> startWithPaths;

    @SerializedName("invoke_type")
    public final String invokeType;

    // bits of mask select the default value for the matching argument
    public AllowNetworkApiConfig(Set<String> endWithDomains, Set<String> startWithPaths, String invokeType, int mask) {
        // Bit 1 replaces endWithDomains with an empty set, bit 2 does the same for startWithPaths,
        // and bit 4 sets invokeType to "around"; for example, mask 5 keeps only the passed
        // startWithPaths.
        if ((mask & 1) != 0) {
            endWithDomains = EmptySet.INSTANCE;
        }

        if ((mask & 2) != 0) {
            startWithPaths = EmptySet.INSTANCE;
        }

        String invokeType2 = (mask & 4) != 0 ? "around" : invokeType;
        this.endWithDomains = endWithDomains;
        this.startWithPaths = startWithPaths;
        this.invokeType = invokeType2;
    }

    public AllowNetworkApiConfig() {
        // Mask 7 sets all three bits, so every null argument is replaced: two empty sets and
        // "around".
        this(null, null, null, 7);
    }

    private final Object[] fieldValues() {
        return new Object[] { endWithDomains, startWithPaths, invokeType };
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof AllowNetworkApiConfig) && FormatUtils.arrayEquals(((AllowNetworkApiConfig) other).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("AllowNetworkApiConfig:%s,%s,%s", fieldValues());
    }

}
