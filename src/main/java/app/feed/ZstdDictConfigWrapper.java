/*
 * Gson wrapper whose zstd_dict key holds one ZstdDictConfig; its equality, hash and text form are
 * built from that single field.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ZstdDictConfigWrapper {

    @SerializedName("zstd_dict")
    public ZstdDictConfig zstdDict;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ZstdDictConfigWrapper)) return false;
        ZstdDictConfigWrapper other = (ZstdDictConfigWrapper) obj;
        return FormatUtils.arrayEquals(other.getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so two wrappers with equal configs, or with both null, hash
        // alike.
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ZstdDictSetting$ZstdDictConfigWrapper:%s", getValues());
    }

    private Object[] getValues() {
        return new Object[]{
                zstdDict,
        };
    }
}
