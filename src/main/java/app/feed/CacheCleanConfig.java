/*
 * Describes a cache-clean request: which CacheCleanType to apply and an optional list of file
 * paths. Equality, hashing and printing are all based on these two fields.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class CacheCleanConfig {
    public final CacheCleanType cacheType;
    public final List<String> filePaths;

    public CacheCleanConfig() {
        // Mask 3 sets both bits, so the result has cacheType ALL and filePaths null.
        this(null, null, 3);
    }

    public CacheCleanConfig(CacheCleanType cacheCleanType, List<String> list) {
        this.cacheType = cacheCleanType;
        this.filePaths = list;
    }

    // Set bits of the mask replace the matching argument with its default
    public CacheCleanConfig(CacheCleanType cacheCleanType, List<String> list, int i9) {
        // For example, mask 1 keeps the given list but forces ALL, while mask 2 keeps the given
        // type and sets the list to null.
        this((i9 & 1) != 0 ? CacheCleanType.ALL : cacheCleanType, (i9 & 2) != 0 ? null : list);
    }

    private Object[] fieldValues() {
        return new Object[]{this.cacheType, this.filePaths};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheCleanConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CacheCleanConfig) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CacheCleanConfig:%s,%s", fieldValues());
    }
}
