package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.effects.EffectsItem;

/** Reads an EffectsItem in write order: index, key, startTime, endTime, speed. */
public final class EffectsItemCreator implements Parcelable.Creator<EffectsItem> {
    @Override
    public EffectsItem createFromParcel(Parcel parcel) {
        return new EffectsItem(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readFloat());
    }

    @Override
    public EffectsItem[] newArray(int size) {
        return new EffectsItem[size];
    }
}
