// Stand-in for the AIDL Codecs helper of Google's Play libraries: reads an optional Parcelable
// written as a presence int (0 for absent) followed by the value.
package com.google.android.a;

import android.os.Parcel;
import android.os.Parcelable;

public final class c {
    public static <T extends Parcelable> T L(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
