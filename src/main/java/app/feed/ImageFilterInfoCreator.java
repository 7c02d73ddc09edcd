package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageFilterInfo;

/**
 * Reads an ImageFilterInfo back in the order writeToParcel wrote it.
 */
public final class ImageFilterInfoCreator implements Parcelable.Creator<ImageFilterInfo> {
    @Override
    public ImageFilterInfo createFromParcel(Parcel parcel) {
        return new ImageFilterInfo(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readFloat(), parcel.readInt() != 0);
    }

    @Override
    public ImageFilterInfo[] newArray(int size) {
        return new ImageFilterInfo[size];
    }
}
