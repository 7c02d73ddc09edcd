/*
 * Gson-mapped style and content of a text sticker: background mode, color, alignment, font, size,
 * center point and a list of wrapped text pieces. The constructor sets the defaults, and equality,
 * hashing and printing all use one field array.
 */
package app.feed;

import android.graphics.Point;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class TextStickerDataConvert {
    @SerializedName("bg_mode")
    public int bgMode;
    @SerializedName("color")
    public int color;
    @SerializedName("align")
    public int align;
    @SerializedName("font_type")
    public String fontType;
    @SerializedName("fontSize")
    public int fontSize;
    @SerializedName("edit_center_point")
    public Point editCenterPoint;
    @SerializedName("text_str_wrap_list")
    public List<TextStickerTextWrapConvert> textStrWrapList;

    public TextStickerDataConvert() {
        // A new Point sits at (0, 0), so a fresh sticker's center is the origin until it is set.
        Point point = new Point();
        List<TextStickerTextWrapConvert> list2 = EmptyList.INSTANCE;
        this.bgMode = 0;
        this.color = 0;
        this.align = 0;
        // Defaults are font "default" and size 28, with zero for background mode, color and
        // alignment.
        this.fontType = "default";
        this.fontSize = 28;
        this.editCenterPoint = point;
        this.textStrWrapList = list2;
    }

    private Object[] fieldValues() {
        // editCenterPoint is a mutable Point, so moving it after the object goes into a hash set
        // changes hashCode.
        return new Object[]{this.bgMode, this.color, this.align, this.fontType, this.fontSize, this.editCenterPoint, this.textStrWrapList};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStickerDataConvert)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TextStickerDataConvert) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TextStickerDataConvert:%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
