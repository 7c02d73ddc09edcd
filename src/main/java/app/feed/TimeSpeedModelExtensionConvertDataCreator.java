/*
 * Rebuilds a TimeSpeedModelExtensionConvertData from fields read left to right: two ints, a
 * double, a string, an optional SimpleEffect, a string and a boolean stored as an int.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.adapter.SimpleEffect;
import com.ss.android.ugc.aweme.creativetool.model.adapter.TimeSpeedModelExtensionConvertData;

public final class TimeSpeedModelExtensionConvertDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // A zero flag skips the SimpleEffect and passes null.
    return new TimeSpeedModelExtensionConvertData(parcel.readInt(), parcel.readInt(),
        parcel.readDouble(), parcel.readString(),
        parcel.readInt() != 0 ? SimpleEffect.CREATOR.createFromParcel(parcel) : null,
        parcel.readString(), parcel.readInt() != 0);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TimeSpeedModelExtensionConvertData[size];
  }
}
