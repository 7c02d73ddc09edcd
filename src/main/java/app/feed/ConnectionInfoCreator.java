/*
 * Rebuilds a zzj connection-info object from a safe-parcel encoding. readHeader gives the end
 * position of the object. Each loop step reads one field header and picks the field by number: 1
 * is a bundle, 2 a Feature array, 3 an integer, 4 a telemetry configuration. Other numbers are
 * skipped, and finishHeader is called with the end position once the loop reaches it.
 */
package app.feed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;

public final class ConnectionInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    Bundle bundle = null;
    Feature[] featureArr = null;
    // Fields missing from the parcel keep these defaults: null for the objects and 0 for the
    // integer.
    int value3 = 0;
    ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
    int validateObjectHeader = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = parcel.readInt();
      // Casting to char keeps the low 16 bits of the header, which select the field number; the
      // whole header is still passed to each reader.
      switch ((char) readHeader) {
        case 1:
          bundle = SafeParcelReader.readBundle(parcel, readHeader);
          break;
        case 2:
          featureArr = (Feature[]) SafeParcelReader.readTypedArray(parcel, readHeader, Feature.CREATOR);
          break;
        case 3:
          value3 = SafeParcelReader.readInteger(parcel, readHeader);
          break;
        case 4:
          connectionTelemetryConfiguration = SafeParcelReader.readParcelable(parcel, readHeader, ConnectionTelemetryConfiguration.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.finishHeader(parcel, validateObjectHeader);
    return new zzj(bundle, featureArr, value3, connectionTelemetryConfiguration);
  }

  @Override
  public final Object[] newArray(int size) {
    // Arrays are typed as zzj to match what createFromParcel returns.
    return new zzj[size];
  }
}
