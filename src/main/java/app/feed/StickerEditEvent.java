/*
 * Immutable event value holding a text sticker model, a flag and a position, with equals, hashCode
 * and toString all driven by one field array.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;

import java.util.Objects;

public final class StickerEditEvent {
    public final TextStickerItemModel model;
    public final boolean flag;
    public final int position;

    public StickerEditEvent(TextStickerItemModel model, boolean flag, int position) {
        this.model = model;
        this.flag = flag;
        this.position = position;
    }

    /**
     * The model, flag, position order is shared by equality, by hashing and by the three %s slots
     * in toString.
     */
    private Object[] valuesArray() {
        return new Object[]{this.model, Boolean.valueOf(this.flag), Integer.valueOf(this.position)};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerEditEvent)) {
            return false;
        }
        StickerEditEvent otherStickerEditEvent = (StickerEditEvent) other;
        return FormatUtils.arrayEquals(otherStickerEditEvent.valuesArray(), this.valuesArray());
    }

    @Override
    public final int hashCode() {
        // The array is used as the varargs array, so the elements are hashed as Arrays.hashCode
        // would.
        return Objects.hash(this.valuesArray());
    }

    @Override
    public final String toString() {
        String string = FormatUtils.format2("StickerEditEvent:%s,%s,%s", this.valuesArray());
        return string;
    }
}
