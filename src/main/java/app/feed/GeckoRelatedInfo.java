/*
 * Value holder for three mutable strings. Its equality, hash and text form are all built from the
 * same array of channel, accessKey and bundle, in that order.
 */
package app.feed;

import java.util.Objects;

public final class GeckoRelatedInfo {
    public String accessKey;
    public String bundle;
    public String channel;

    private final Object[] toValues() {
        return new Object[]{channel, accessKey, bundle};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeckoRelatedInfo)) return false;
        Object[] values = ((GeckoRelatedInfo) other).toValues();
        return FormatUtils.arrayEquals(values, toValues());
    }

    @Override
    public final int hashCode() {
        // The fields are mutable, so changing one alters the hash of an instance already stored in
        // a hash set or map.
        return Objects.hash(toValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("HybridContext$Companion$GeckoRelatedInfo:%s,%s,%s", toValues());
    }
}
