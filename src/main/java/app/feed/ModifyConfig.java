/*
 * Pairs a name and a RangeConf with a ModifyConf, laid out like FuseConfig. Equality, hashing and
 * toString all come from the three-element array in values().
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ModifyConfig {

    @SerializedName("name")
    public final String name = new String("");

    @SerializedName("range_conf")
    public final RangeConf rangeConf = new RangeConf();

    @SerializedName("modify_conf")
    public final ModifyConf modifyConf = new ModifyConf();

    /**
     * toString fills its three %s slots in this order: name, range, then modify rules.
     */
    private Object[] values() {
        return new Object[]{name, rangeConf, modifyConf};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModifyConfig)) {
            return false;
        }
        return StringFormatter.arrayEquals(((ModifyConfig) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("ModifyConfig:%s,%s,%s", values());
    }
}
