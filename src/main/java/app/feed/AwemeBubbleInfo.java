/*
 * Gson-mapped bubble data for a feed item: two int codes, display text, a scheme URL and log
 * extras. Equality, hash and toString all come from one field snapshot, so they compare and print
 * the same five values.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class AwemeBubbleInfo implements Serializable {

    @SerializedName("biz")
    public int biz;

    @SerializedName("log_extra")
    public String logExtra;

    @SerializedName("scheme_url")
    public String schemeUrl;

    @SerializedName("text")
    public String text;

    @SerializedName("type")
    public int type;

    /**
     * Order is biz, type, text, schemeUrl, logExtra, which is also the order of the five %s slots
     * in toString.
     */
    private Object[] getFieldValues() {
        return new Object[]{biz, type, text, schemeUrl, logExtra};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AwemeBubbleInfo)) return false;
        return FormatUtils.arrayEquals(((AwemeBubbleInfo) other).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("AwemeBubbleInfo:%s,%s,%s,%s,%s", getFieldValues());
    }
}
