package app.feed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageEditInfo;

/**
 * Reads an ImageEditInfo back in the order writeToParcel wrote it: each optional value behind
 * its 1/0 marker, srcCropRect inline and cropRect as a parcelable.
 */
public final class ImageEditInfoCreator implements Parcelable.Creator<ImageEditInfo> {
    @Override
    public ImageEditInfo createFromParcel(Parcel parcel) {
        String path = parcel.readString();
        int width = parcel.readInt();
        int height = parcel.readInt();
        int ratioMode = parcel.readInt();
        float ratio = parcel.readFloat();
        Float offsetX = readOptionalFloat(parcel);
        Float offsetY = readOptionalFloat(parcel);
        Float initialScale = readOptionalFloat(parcel);
        Float scaleAfterCrop = readOptionalFloat(parcel);
        boolean fullScreen = parcel.readInt() != 0;
        Rect srcCropRect = parcel.readInt() != 0 ? Rect.CREATOR.createFromParcel(parcel) : null;
        RectF cropRect = parcel.readParcelable(ImageEditInfo.class.getClassLoader());
        return new ImageEditInfo(path, width, height, ratioMode, ratio, offsetX, offsetY, initialScale,
                scaleAfterCrop, fullScreen, srcCropRect, cropRect);
    }

    private static Float readOptionalFloat(Parcel parcel) {
        return parcel.readInt() != 0 ? Float.valueOf(parcel.readFloat()) : null;
    }

    @Override
    public ImageEditInfo[] newArray(int size) {
        return new ImageEditInfo[size];
    }
}
