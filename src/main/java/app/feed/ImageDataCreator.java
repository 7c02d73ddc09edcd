/*
 * Rebuilds an ImageData from a Parcel. It reads a string, the origin, edit, filter and sticker
 * infos through their CREATORs, an optional synthesis result and a final int.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageEditInfo;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageFilterInfo;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageOriginInfo;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageStickerInfo;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

public final class ImageDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The read order must match the writer exactly, because a Parcel has no field names; one
        // step out of order misreads every value after it.
        return new ImageData(
            parcel.readString(),
            ImageOriginInfo.CREATOR.createFromParcel(parcel),
            ImageEditInfo.CREATOR.createFromParcel(parcel),
            ImageFilterInfo.CREATOR.createFromParcel(parcel),
            ImageStickerInfo.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0 ? ImageSynthesisResult.CREATOR.createFromParcel(parcel) : null,
            parcel.readInt()
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageData[size];
    }
}
