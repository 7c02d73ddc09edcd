/*
 * Gson-mapped wrapper for one text string under the JSON key "str", with equality and hashing
 * based on that string.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TextStickerStringConvert {
    @SerializedName("str")
    public String text;

    private Object[] fieldValues() {
        return new Object[]{this.text};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStickerStringConvert)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TextStickerStringConvert) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TextStickerStringConvert:%s", fieldValues());
    }
}
