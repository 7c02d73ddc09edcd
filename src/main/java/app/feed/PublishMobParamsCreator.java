package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.publish.PublishMobParams;

/** Reads a PublishMobParams in write order: enterFrom, clickMethod, position, durationMs, mode. */
public final class PublishMobParamsCreator implements Parcelable.Creator<PublishMobParams> {
    @Override
    public PublishMobParams createFromParcel(Parcel parcel) {
        return new PublishMobParams(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readInt());
    }

    @Override
    public PublishMobParams[] newArray(int size) {
        return new PublishMobParams[size];
    }
}
