/*
 * Gson model of a warning tag with value semantics. equals, hashCode and toString all use text,
 * duration and tagSource, in that order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class WarningTag implements Serializable {
    @SerializedName(value = "text")
    public TextInfo text;

    @SerializedName(value = "duration")
    public long duration;

    // 标签来源
    @SerializedName(value = "tag_source")
    public int tagSource;

    /**
     * The hash includes TextInfo's value-based hash, so tags holding separate but equal texts hash
     * alike.
     */
    private final Object[] fieldValues() {
        return new Object[]{
                text, duration, tagSource
        };
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WarningTag)) return false;
        return FormatUtils.arrayEquals(((WarningTag)other).fieldValues(), this.fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("WarningTag:%s,%s,%s", this.fieldValues());
    }
}
