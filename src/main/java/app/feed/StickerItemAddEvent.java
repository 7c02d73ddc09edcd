/*
 * Immutable event value holding a sticker model, an index and a flag, with equals, hashCode and
 * toString all built from one field array.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

import java.util.Objects;

public final class StickerItemAddEvent {
    public final StickerItemModel model;
    public final int index;
    public final boolean flag;

    public StickerItemAddEvent(StickerItemModel model, int index, boolean flag) {
        this.model = model;
        this.index = index;
        this.flag = flag;
    }

    /**
     * The model, index, flag order is shared by equality, by hashing and by the three %s slots in
     * toString.
     */
    private Object[] valuesArray() {
        return new Object[]{this.model, Integer.valueOf(this.index), Boolean.valueOf(this.flag)};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerItemAddEvent)) {
            return false;
        }
        StickerItemAddEvent otherStickerItemAddEvent = (StickerItemAddEvent) other;
        return FormatUtils.arrayEquals(otherStickerItemAddEvent.valuesArray(), this.valuesArray());
    }

    @Override
    public final int hashCode() {
        // Passing the array as the varargs argument hashes its elements as Arrays.hashCode does.
        return Objects.hash(this.valuesArray());
    }

    @Override
    public final String toString() {
        String string = FormatUtils.format2("StickerItemAddEvent:%s,%s,%s", this.valuesArray());
        return string;
    }
}
