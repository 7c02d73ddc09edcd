/*
 * Rebuilds a StickerContext from a Parcel: a count and that many sticker parcelables, then a count
 * and that many text sticker parcelables. The reads must match the writer's order exactly.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;

public final class StickerContextCreator implements Parcelable.Creator<StickerContext> {
    @Override
    public final StickerContext createFromParcel(Parcel parcel) {
        // A zero count gives an empty array; a negative count throws NegativeArraySizeException.
        int stickerCount = parcel.readInt();
        StickerItemModel[] stickers = new StickerItemModel[stickerCount];

        int i = 0;
        for (int j = 0; stickerCount > j; j++) {
            // Entries load with StickerContext's class loader, and an entry written as null stays
            // null in the array.
            stickers[j] = parcel.readParcelable(StickerContext.class.getClassLoader());
        }

        int textStickerCount = parcel.readInt();
        TextStickerItemModel[] textStickers = new TextStickerItemModel[textStickerCount];

        while (textStickerCount > i) {
            textStickers[i] = parcel.readParcelable(StickerContext.class.getClassLoader());
            i++;
        }

        return new StickerContext(stickers, textStickers);
    }

    @Override
    public final StickerContext[] newArray(int i) {
        return new StickerContext[i];
    }
}
