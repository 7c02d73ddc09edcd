/*
 * Value record of a type string, an optional Integer subtype and extra text, and equals, hashCode
 * and toString all use those three fields.
 */
package app.feed;

import java.util.Objects;

public final class NetworkExtraInfo {
    public final String type;

    /**
     * subtype and extra are mutable, so changing them changes the hash of an instance already held
     * in a hash-based set.
     */
    public Integer subtype;

    public String extra;

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof NetworkExtraInfo && FormatUtils.arrayEquals(((NetworkExtraInfo) o).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return (FormatUtils.format2("NetworkExtraInfo:%s,%s,%s", values()));
    }

    private Object[] values() {
        return new Object[]{type, subtype, extra};
    }

    public NetworkExtraInfo(String type, Integer subtype, String extra) {
        this.type = type;
        this.subtype = subtype;
        this.extra = extra;
    }
}
