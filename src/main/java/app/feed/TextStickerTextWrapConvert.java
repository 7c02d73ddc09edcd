/*
 * Gson-mapped wrapped text of a sticker: a map from text strings to lists, plus a text pair, with
 * equality, hashing and printing over both.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TextStickerTextWrapConvert {
    @SerializedName("strMap")
    public Map<TextStickerStringConvert, List<?>> strMap;
    @SerializedName("strPair")
    public TextStickerTextPairConvert strPair;

    private Object[] fieldValues() {
        return new Object[]{this.strMap, this.strPair};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStickerTextWrapConvert)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TextStickerTextWrapConvert) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TextStickerTextWrapConvert:%s,%s", fieldValues());
    }
}
