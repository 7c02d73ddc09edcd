package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageOriginInfo;

/**
 * Reads an ImageOriginInfo back in the order writeToParcel wrote it.
 */
public final class ImageOriginInfoCreator implements Parcelable.Creator<ImageOriginInfo> {
    @Override
    public ImageOriginInfo createFromParcel(Parcel parcel) {
        return new ImageOriginInfo(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readString(), parcel.readInt());
    }

    @Override
    public ImageOriginInfo[] newArray(int size) {
        return new ImageOriginInfo[size];
    }
}
