/*
 * Immutable event value holding a sticker model and an index; equals, hashCode and toString all
 * read the same field array.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

import java.util.Objects;

public final class TextStickerDeleteEvent {
    public final StickerItemModel model;
    public final int index;

    public TextStickerDeleteEvent(StickerItemModel model, int index) {
        this.model = model;
        this.index = index;
    }

    /**
     * Model comes first, then index; equality, hashing and the two %s slots in toString follow
     * this order.
     */
    private Object[] valuesArray() {
        return new Object[]{this.model, Integer.valueOf(this.index)};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStickerDeleteEvent)) {
            return false;
        }
        TextStickerDeleteEvent otherTextStickerDeleteEvent = (TextStickerDeleteEvent) other;
        return FormatUtils.arrayEquals(otherTextStickerDeleteEvent.valuesArray(), this.valuesArray());
    }

    @Override
    public final int hashCode() {
        // The array serves as the varargs array, so the elements are hashed as Arrays.hashCode
        // does.
        return Objects.hash(this.valuesArray());
    }

    @Override
    public final String toString() {
        String string = FormatUtils.format2("TextStickerDeleteEvent:%s,%s", this.valuesArray());
        return string;
    }
}
