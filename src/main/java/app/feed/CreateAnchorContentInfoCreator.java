/*
 * Rebuilds CreateAnchorContentInfo objects from a Parcel and sizes arrays for them.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.sticker.data.CreateAnchorContentInfo;

public final class CreateAnchorContentInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads an int and then two strings, so the writer must have written them in that same
        // order.
        return new CreateAnchorContentInfo(parcel.readInt(), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CreateAnchorContentInfo[size];
    }
}
