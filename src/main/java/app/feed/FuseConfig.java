/*
 * Gson-mapped named rule that pairs a RangeConf, which decides the requests the rule covers, with
 * a FuseErrorConf giving the code and message for those requests. Equality, hashing and text form
 * all come from values().
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FuseConfig {

    @SerializedName("name")
    public final String name = new String();

    @SerializedName("range_conf")
    public final RangeConf rangeConf = new RangeConf();

    @SerializedName("fuse_conf")
    public final FuseErrorConf fuseConf = new FuseErrorConf();

    /**
     * toString fills its three %s slots in this order.
     */
    private Object[] values() {
        return new Object[]{name, rangeConf, fuseConf};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuseConfig)) {
            return false;
        }
        return StringFormatter.arrayEquals(((FuseConfig) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("FuseConfig:%s,%s,%s", values());
    }
}
