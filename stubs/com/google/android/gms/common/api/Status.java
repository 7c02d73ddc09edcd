// Stand-in for Google Play services' Status: a status code with an optional message and resolution.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Status extends AbstractSafeParcelable implements Result {
    /** RESULT_SUCCESS. */
    public static final Status L = new Status(0);
    /** RESULT_INTERNAL_ERROR. */
    public static final Status LBL = new Status(8);
    /** RESULT_TIMEOUT. */
    public static final Status LC = new Status(15);

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            return new Status(parcel.readInt(), parcel.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    /** The status code. */
    public final int LCCII;
    public final String statusMessage;
    /** The resolution, if any. */
    public final PendingIntent LFF;

    public Status(int statusCode) {
        this(statusCode, null, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.LCCII = statusCode;
        this.statusMessage = statusMessage;
        this.LFF = pendingIntent;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public int getStatusCode() {
        return LCCII;
    }

    /** isSuccess(): codes up to 0 count as success. */
    public final boolean LBL() {
        return LCCII <= 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(LCCII);
        dest.writeString(statusMessage);
    }
}
