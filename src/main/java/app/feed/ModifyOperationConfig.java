/*
 * Gson-mapped set of URL operations, one OperationConfig each for scheme, domain and path.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ModifyOperationConfig {

    /**
     * Each part stays null when the JSON omits it.
     */
    @SerializedName("scheme")
    public OperationConfig scheme = null;

    @SerializedName("domain")
    public OperationConfig domain = null;

    @SerializedName("path")
    public OperationConfig path = null;

    /**
     * The byte argument is ignored.
     */
    public ModifyOperationConfig(byte unused) {
    }

    private final Object[] fieldValues() {
        return new Object[] { scheme, domain, path };
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof ModifyOperationConfig) && FormatUtils.arrayEquals(((ModifyOperationConfig) other).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("ModifyOperationConfig:%s,%s,%s", fieldValues());
    }

}
