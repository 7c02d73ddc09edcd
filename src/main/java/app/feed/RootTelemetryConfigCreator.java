/*
 * Rebuilds a ConnectionTelemetryConfiguration, not a RootTelemetryConfiguration, from a
 * safe-parcel encoding. Field 1 is a nested RootTelemetryConfiguration, 2 and 3 are booleans, 4
 * and 6 are int arrays, and 5 is an integer. Other field numbers are skipped, and finishHeader is
 * called with the end position once the loop reaches it.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryConfigCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Absent fields stay null, false or 0 and are passed to the constructor like that.
    int[] values6 = null;
    int value5 = 0;
    boolean flag2 = false;
    boolean flag3 = false;
    int[] values4 = null;
    RootTelemetryConfiguration rootTelemetryConfiguration = null;
    int validateObjectHeader = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = parcel.readInt();
      // The low 16 bits of the header select the field.
      switch ((char) readHeader) {
        case 1:
          rootTelemetryConfiguration = SafeParcelReader.readParcelable(parcel, readHeader, RootTelemetryConfiguration.CREATOR);
          break;
        case 2:
          flag2 = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 3:
          flag3 = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 4:
          values4 = SafeParcelReader.readIntArray(parcel, readHeader);
          break;
        case 5:
          value5 = SafeParcelReader.readInteger(parcel, readHeader);
          break;
        case 6:
          values6 = SafeParcelReader.readIntArray(parcel, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.finishHeader(parcel, validateObjectHeader);
    // Constructor arguments are in field order, 1 to 6, matching the reads above.
    return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, flag2, flag3, values4, value5, values6);
  }

  @Override
  public final Object[] newArray(int size) {
    // Arrays are typed as ConnectionTelemetryConfiguration to match what createFromParcel returns.
    return new ConnectionTelemetryConfiguration[size];
  }
}
