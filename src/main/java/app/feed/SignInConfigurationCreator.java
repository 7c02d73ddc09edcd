/*
 * Rebuilds a SignInConfiguration from a SafeParcel-style parcel by reading tagged fields up to the
 * end offset given by the object header.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInConfiguration[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        String str = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header select the field. For example, 0x00100005 &
            // 0xFFFF = 5 reads the options, and 2 reads the string. Any other id is skipped, so
            // unknown fields do not stop parsing.
            switch (65535 & readInt) {
                case 2:
                    str = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    googleSignInOptions = SafeParcelReader.readParcelable(parcel, readInt, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A field absent from the parcel reaches SignInConfiguration as null.
        return new SignInConfiguration(str, googleSignInOptions);
    }
}
