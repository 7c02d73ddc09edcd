package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;

public final class AVChallengeCreator implements Parcelable.Creator<AVChallenge> {
    /** Reads what writeToParcel wrote: id, hashtag, view count, cid, name, the recent flag as an int, view count text. */
    @Override
    public final AVChallenge createFromParcel(Parcel parcel) {
        return new AVChallenge(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(),
                parcel.readString(), parcel.readInt() != 0, parcel.readString());
    }

    @Override
    public final AVChallenge[] newArray(int size) {
        return new AVChallenge[size];
    }
}
