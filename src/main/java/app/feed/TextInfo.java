/*
 * Gson model of a text template: a key, a default pattern and its pieces. equals, hashCode and
 * toString all derive from one field array, so texts with equal values compare equal whatever
 * their identity.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class TextInfo implements Serializable {
    // 配置常量
    @SerializedName(value = "key")
    public String key;

    // 文字的默认模板
    @SerializedName(value = "default_pattern")
    public String defaultPattern;

    /**
     * Pieces are typed as plain Object, so Gson fills them with its default maps, lists, strings,
     * numbers or booleans for whatever JSON each piece holds.
     */
    @SerializedName(value = "pieces")
    public List<Object> pieces;

    private final Object[] fieldValues() {
        return new Object[]{
                key, defaultPattern, pieces
        };
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextInfo)) return false;
        return FormatUtils.arrayEquals(((TextInfo)other).fieldValues(), this.fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("Text:%s,%s,%s", this.fieldValues());
    }
}
