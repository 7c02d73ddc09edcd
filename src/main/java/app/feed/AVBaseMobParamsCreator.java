package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

public final class AVBaseMobParamsCreator implements Parcelable.Creator<AVBaseMobParams> {
    /** Reads what writeToParcel wrote: shoot way, enter from, shoot enter from, time, then the flag as an int. */
    @Override
    public final AVBaseMobParams createFromParcel(Parcel parcel) {
        return new AVBaseMobParams(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt() != 0);
    }

    @Override
    public final AVBaseMobParams[] newArray(int size) {
        return new AVBaseMobParams[size];
    }
}
