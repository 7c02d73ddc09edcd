/*
 * Records a draft's version and update time. timestamp copies updateTime for readers of that name
 * but, being transient and outside fieldValues, is skipped by Gson, the parcel, equality, hashing
 * and the string form. writeToParcel writes the int version then the long time, the order
 * DraftInfoCreator must read.
 */
package com.ss.android.ugc.aweme.creativetool.draft;

import app.feed.DraftInfoCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DraftInfo implements Parcelable {
    public static final DraftInfoCreator CREATOR = new DraftInfoCreator((byte) 0);

    @SerializedName("version")
    public final int version;

    @SerializedName("update_time")
    public final long updateTime;

    /** The update time, under the name the draft list reads (not serialized). */
    public final transient long timestamp;

    public DraftInfo(int version, long updateTime) {
        this.version = version;
        this.updateTime = updateTime;
        // Set only here and final, so timestamp equals updateTime for the life of the object.
        this.timestamp = updateTime;
    }

    /**
     * Version and update time only; two infos with the same values are equal and hash alike.
     */
    private Object[] fieldValues() {
        return new Object[]{Integer.valueOf(this.version), Long.valueOf(this.updateTime)};
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraftInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((DraftInfo) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("DraftInfo:%s,%s", fieldValues());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.version);
        parcel.writeLong(this.updateTime);
    }
}
