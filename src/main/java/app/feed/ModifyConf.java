/*
 * Three Gson-mapped string-to-string maps, keyed by scheme, domain and path. Each starts as an
 * empty map. Value semantics come from values().
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Objects;

public final class ModifyConf {

    @SerializedName("scheme")
    public final Map<String, String> scheme = EmptyMap.INSTANCE;

    @SerializedName("domain")
    public final Map<String, String> domain = EmptyMap.INSTANCE;

    @SerializedName("path")
    public final Map<String, String> path = EmptyMap.INSTANCE;

    private Object[] values() {
        // toString fills "ModifyConf:%s,%s,%s" in this order, so keep it in step with the format
        // string.
        return new Object[]{scheme, domain, path};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModifyConf)) {
            return false;
        }
        return StringFormatter.arrayEquals(((ModifyConf) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("ModifyConf:%s,%s,%s", values());
    }
}
