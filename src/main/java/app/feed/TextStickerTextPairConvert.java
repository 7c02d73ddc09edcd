/*
 * Gson-mapped pair of a string and a list with an unbounded element type, compared and printed
 * through one field array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class TextStickerTextPairConvert {
    /**
     * Gson reads these values from "first" or "a" and from "second" or "b", but writing always
     * uses "first" and "second".
     */
    @SerializedName(value = "first", alternate = "a")
    public String first;
    @SerializedName(value = "second", alternate = "b")
    public List<?> second;

    private Object[] fieldValues() {
        return new Object[]{this.first, this.second};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStickerTextPairConvert)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TextStickerTextPairConvert) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TextStickerTextPairConvert:%s,%s", fieldValues());
    }
}
