/*
 * Writes and reads GetServiceRequest in the safe-parcel format. writeToParcel opens an object
 * header, writes each field under its own number (1 to 8, then 10 to 15, with no 9), and closes
 * the header. createFromParcel reads headers up to the recorded end, assigns each field by number
 * and skips unknown numbers. Both methods must use the same number and type for each field, or a
 * parcel written by one is misread by the other.
 */
package app.feed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

/**
 * Creator for GetServiceRequest parcels
 */
public final class GetServiceRequestCreator implements Parcelable.Creator {

  /**
   * Field numbers here must match the cases in createFromParcel. flags are passed on to nested
   * parcelables and typed arrays.
   */
  public static void writeToParcel(
      GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
    // The value returned here must be passed to finishObjectHeader after the last field is
    // written.
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
    SafeParcelWriter.writeInt(parcel, 1, getServiceRequest.LBL);
    SafeParcelWriter.writeInt(parcel, 2, getServiceRequest.LC);
    SafeParcelWriter.writeInt(parcel, 3, getServiceRequest.LCC);
    SafeParcelWriter.writeString(parcel, 4, getServiceRequest.LCCII);
    SafeParcelWriter.writeBinder(parcel, 5, getServiceRequest.LCI);
    SafeParcelWriter.writeTypedArray(parcel, 6, getServiceRequest.LD, flags);
    SafeParcelWriter.writeBundle(parcel, 7, getServiceRequest.LF);
    SafeParcelWriter.writeParcelable(parcel, 8, getServiceRequest.LFF, flags);
    SafeParcelWriter.writeTypedArray(parcel, 10, getServiceRequest.LFFFF, flags);
    SafeParcelWriter.writeTypedArray(parcel, 11, getServiceRequest.LFFL, flags);
    SafeParcelWriter.writeBoolean(parcel, 12, getServiceRequest.LFFLLL);
    SafeParcelWriter.writeInt(parcel, 13, getServiceRequest.LFI);
    SafeParcelWriter.writeBoolean(parcel, 14, getServiceRequest.LFLL);
    SafeParcelWriter.writeString(parcel, 15, getServiceRequest.LI);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Defaults for fields that are absent: the class's default Scope and Feature arrays, an empty
    // Bundle, and nulls, zeros and false. Field 11 starts from the same default array as field 10.
    Scope[] scopeArr = GetServiceRequest.L;
    Bundle bundle = new Bundle();
    Feature[] features10 = GetServiceRequest.LB;
    Feature[] features11 = features10;
    String string4 = null;
    String string15 = null;
    IBinder iBinder = null;
    Account account = null;
    int value1 = 0;
    int value2 = 0;
    int value3 = 0;
    boolean flag12 = false;
    int value13 = 0;
    boolean flag14 = false;
    int validateObjectHeader = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = parcel.readInt();
      // The low 16 bits of each header select the field number.
      switch ((char) readHeader) {
        case 1:
          value1 = SafeParcelReader.readInteger(parcel, readHeader);
          break;
        case 2:
          value2 = SafeParcelReader.readInteger(parcel, readHeader);
          break;
        case 3:
          value3 = SafeParcelReader.readInteger(parcel, readHeader);
          break;
        case 4:
          string4 = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 5:
          iBinder = SafeParcelReader.readBinder(parcel, readHeader);
          break;
        case 6:
          scopeArr = (Scope[]) SafeParcelReader.readTypedArray(parcel, readHeader,
              Scope.CREATOR);
          break;
        case 7:
          bundle = SafeParcelReader.readBundle(parcel, readHeader);
          break;
        case 8:
          account = SafeParcelReader.readParcelable(parcel, readHeader,
              Account.CREATOR);
          break;
        case 10:
          features10 = (Feature[]) SafeParcelReader.readTypedArray(parcel, readHeader,
              Feature.CREATOR);
          break;
        case 11:
          features11 = (Feature[]) SafeParcelReader.readTypedArray(parcel, readHeader,
              Feature.CREATOR);
          break;
        case 12:
          flag12 = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 13:
          value13 = SafeParcelReader.readInteger(parcel, readHeader);
          break;
        case 14:
          flag14 = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 15:
          string15 = SafeParcelReader.readString(parcel, readHeader);
          break;
        // Unknown numbers, including 9, are skipped rather than rejected.
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.finishHeader(parcel, validateObjectHeader);
    // Arguments are in field-number order, 1 to 15 without 9, not in the order the locals were
    // declared.
    return new GetServiceRequest(value1, value2, value3, string4, iBinder, scopeArr,
        bundle, account, features10, features11, flag12, value13, flag14, string15);
  }

  @Override
  public final Object[] newArray(int size) {
    return new GetServiceRequest[size];
  }
}
