/*
 * Gson model of one dictionary download entry, a URL and a checksum, compared and hashed by value.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ZstdDictUrl {

    @SerializedName("url")
    public final String url = null;

    @SerializedName("checksum")
    public final String checksum = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ZstdDictUrl)) return false;
        ZstdDictUrl other = (ZstdDictUrl) obj;
        // Two entries are equal only when both url and checksum match, nulls included.
        return FormatUtils.arrayEquals(other.getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ZstdDictSetting$DictUrl:%s,%s", getValues());
    }

    private Object[] getValues() {
        // url comes first, then checksum, matching the order of the two %s slots in toString.
        return new Object[]{
                url,
                checksum,
        };
    }
}
