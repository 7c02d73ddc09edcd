package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.sticker.PreviewShowAreaInfo;

public final class PreviewShowAreaInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Nine ints in the order writeToParcel wrote them, which is the constructor's order.
        return new PreviewShowAreaInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new PreviewShowAreaInfo[size];
    }
}
