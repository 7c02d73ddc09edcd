package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;

/** Reads a CoverInfo in the order CoverInfo.writeToParcel writes it. */
public final class CoverInfoCreator implements Parcelable.Creator<CoverInfo> {
    @Override
    public CoverInfo createFromParcel(Parcel parcel) {
        return new CoverInfo(parcel.readString(), parcel.readLong(), parcel.readFloat(), parcel.readString(), parcel.readInt(),
                parcel.readString(), parcel.readString());
    }

    @Override
    public CoverInfo[] newArray(int size) {
        return new CoverInfo[size];
    }
}
