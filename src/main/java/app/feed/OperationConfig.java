/*
 * Gson-mapped map from string keys to ReplaceConfig entries; it starts as an empty
 * insertion-ordered map and can take in another config's entries.
 */
package app.feed;

import com.bytedance.helios.network.service.ReplaceConfig;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class OperationConfig {

    @SerializedName("replace")
    public Map<String, ReplaceConfig> replace;

    public OperationConfig() {
        LinkedHashMap<String, ReplaceConfig> gO = new LinkedHashMap<>();
        replace = gO;
    }

    private final Object[] fieldValues() {
        return new Object[] { replace };
    }

    /**
     * Copies other's entries in, overwriting equal keys, so {a:X} merged with {a:Y, b:Z} gives
     * {a:Y, b:Z}. A null other is ignored, but other.replace must not be null, since putAll
     * rejects null.
     */
    public final void merge(OperationConfig other) {
        if (other != null) {
            replace.putAll(other.replace);
        }
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof OperationConfig) && FormatUtils.arrayEquals(((OperationConfig) other).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("OperationConfig:%s", fieldValues());
    }
}
