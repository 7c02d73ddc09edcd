/*
 * Gson-mapped holder for a draft's info-sticker list under the JSON key "stickers".
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.model.adapter.sticker.StickerItemModelConvert;

import java.util.List;
import java.util.Objects;

public final class InfoStickerModelConvert {
    @SerializedName("stickers")
    public List<StickerItemModelConvert> stickers;

    /**
     * Starts as the shared EmptyList.INSTANCE rather than null, so reading stickers on a new
     * instance gives an empty list instead of null.
     */
    public InfoStickerModelConvert() {
        List<StickerItemModelConvert> list = EmptyList.INSTANCE;
        this.stickers = list;
    }

    private Object[] fieldValues() {
        return new Object[]{this.stickers};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoStickerModelConvert)) {
            return false;
        }
        return FormatUtils.arrayEquals(((InfoStickerModelConvert) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("InfoStickerModelConvert:%s", fieldValues());
    }
}
