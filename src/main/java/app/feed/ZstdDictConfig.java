/*
 * Gson model of dictionary settings: a path map and a map from keys to ZstdDictUrl entries, with
 * value-based equals, hashCode and toString.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Objects;

public final class ZstdDictConfig {

    @SerializedName("path")
    public final Map<String, String> path = null;

    @SerializedName("version_url")
    public final Map<String, ZstdDictUrl> versionUrl = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ZstdDictConfig)) return false;
        ZstdDictConfig other = (ZstdDictConfig) obj;
        // Compares path, then versionUrl, through the same values array that hashCode and toString
        // use, which keeps the three consistent.
        return FormatUtils.arrayEquals(other.getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ZstdDictSetting$ZstdDictConfig:%s,%s", getValues());
    }

    private Object[] getValues() {
        return new Object[]{
                path,
                versionUrl,
        };
    }
}
