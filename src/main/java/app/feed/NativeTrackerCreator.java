/*
 * Rebuilds a native tracker from a Parcel by reading, in a fixed order, a name, a ContainerType
 * name and the core data. The writer must use that same order.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.data.UltharCoreData;
import com.ss.android.ugc.aweme.tracker.native_.UltharNativeTracker;

public final class NativeTrackerCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String name = parcel.readString();
    String engineTypeName = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException for an unknown name, and NullPointerException
    // if the string read is null.
    ContainerType engineType = Enum.valueOf(ContainerType.class, engineTypeName);
    UltharCoreData ultharCoreData = UltharCoreData.CREATOR.createFromParcel(parcel);
    return new UltharNativeTracker(name, engineType, ultharCoreData);
  }

  @Override
  public final Object[] newArray(int size) {
    return new UltharNativeTracker[size];
  }
}
