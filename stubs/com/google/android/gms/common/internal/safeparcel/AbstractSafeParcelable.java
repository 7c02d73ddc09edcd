// Stand-in for Google Play services' AbstractSafeParcelable, the base of its parcelable data
// classes. Only a Play services process writes their parcels, and none exists here: a parcel of
// one carries nothing, and reading one is refused.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /** A CREATOR that makes arrays and refuses to read a Play services parcel. */
    public static <T> Parcelable.Creator<T> creator(final IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                throw new UnsupportedOperationException("no Play services parcels here");
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
