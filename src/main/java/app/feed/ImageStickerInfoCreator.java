/*
 * Rebuilds an ImageStickerInfo from a Parcel as two length-prefixed lists, info stickers first and
 * then text stickers. Each item is read with ImageStickerInfo's class loader.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageStickerInfo;

import java.util.ArrayList;
import java.util.List;

public final class ImageStickerInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each count sets how many parcelables are read for its list. A count of 0 leaves that
        // list empty.
        int length = parcel.readInt();
        List infoStickers = new ArrayList(length);
        while (length != 0) {
            length--;
            infoStickers.add(parcel.readParcelable(ImageStickerInfo.class.getClassLoader()));
        }
        int length2 = parcel.readInt();
        List textStickers = new ArrayList(length2);
        while (length2 != 0) {
            length2--;
            // Text stickers must come second, because they are read from where the first list
            // ends.
            textStickers.add(parcel.readParcelable(ImageStickerInfo.class.getClassLoader()));
        }
        return new ImageStickerInfo(infoStickers, textStickers);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageStickerInfo[size];
    }
}
