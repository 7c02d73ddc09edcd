/*
 * Rebuilds a Lynx tracker from a Parcel by reading, in a fixed order, a name, an EngineType name,
 * a ContainerType name and the core data. The writer must use that same order.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.data.UltharCoreData;
import com.ss.android.ugc.aweme.tracker.lynx.UltharLynxLynxTracker;

public final class LynxTrackerCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String name = parcel.readString();
    String kindName = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException for a name that is not a constant, and
    // NullPointerException if the string read is null.
    EngineType kind = Enum.valueOf(EngineType.class, kindName);
    String engineTypeName = parcel.readString();
    ContainerType engineType = Enum.valueOf(ContainerType.class, engineTypeName);
    UltharCoreData ultharCoreData = UltharCoreData.CREATOR.createFromParcel(parcel);
    return new UltharLynxLynxTracker(name, kind, engineType, ultharCoreData);
  }

  @Override
  public final Object[] newArray(int size) {
    return new UltharLynxLynxTracker[size];
  }
}
