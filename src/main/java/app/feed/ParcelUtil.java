package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads binder call arguments written the AIDL way: an int flag (0 for null) before the object.
 */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }
}
