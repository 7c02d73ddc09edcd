package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;

/** Reads a FilterItemModel in write order: id, path, from, progress, tag, enable flag, resource id. */
public final class FilterItemModelCreator implements Parcelable.Creator<FilterItemModel> {
    @Override
    public FilterItemModel createFromParcel(Parcel parcel) {
        return new FilterItemModel(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readFloat(), parcel.readString(),
                parcel.readInt() == 1, parcel.readString());
    }

    @Override
    public FilterItemModel[] newArray(int size) {
        return new FilterItemModel[size];
    }
}
