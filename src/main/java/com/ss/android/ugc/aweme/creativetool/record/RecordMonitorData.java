/*
 * Records the timing of one recording session. The start and end times are fixed at construction,
 * and the pause, resume and finish times are nullable and may be set later. Equality, hashing,
 * toString and the parcel form all cover only those five values, so downloadEndTime and
 * effectEndTime are never compared or parcelled. In the parcel, each optional time is a flag int:
 * 1 followed by the long, or 0 alone.
 */
package com.ss.android.ugc.aweme.creativetool.record;

import app.feed.FormatUtils;
import app.feed.RecordMonitorDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class RecordMonitorData implements Parcelable {
    public static final Creator<RecordMonitorData> CREATOR = new RecordMonitorDataCreator();

    public final long endTime;

    public Long finishTime;
    public Long pauseTime;
    public Long resumeTime;
    /** When the preloaded music finished downloading and when the effect check passed; not parcelled. */
    public Long downloadEndTime;
    public Long effectEndTime;

    public final long startTime;

    public RecordMonitorData(long startTime, long endTime) {
        this(startTime, endTime, null, null, null);
    }

    public RecordMonitorData(long startTime, long endTime, Long pauseTime, Long resumeTime, Long finishTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.pauseTime = pauseTime;
        this.resumeTime = resumeTime;
        this.finishTime = finishTime;
    }

    /**
     * The order here is the order that equals and toString's five placeholders depend on.
     */
    private Object[] getFieldValues() {
        return new Object[]{startTime, endTime, pauseTime, resumeTime, finishTime};
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordMonitorData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((RecordMonitorData) obj).getFieldValues(), getFieldValues());
    }

    public int hashCode() {
        // Objects.hash takes the array as its varargs, so the hash is built from the five values
        // and not from the array's identity.
        return Objects.hash(getFieldValues());
    }

    public String toString() {
        return FormatUtils.format2("RecordMonitorData:%s,%s,%s,%s,%s", getFieldValues());
    }

    /**
     * Any reader must take the values in this order. For example, start=10, end=20, pause=null,
     * resume=15, finish=null is written as 10, 20, 0, 1, 15, 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        if (this.pauseTime != null) {
            parcel.writeInt(1);
            parcel.writeLong(this.pauseTime.longValue());
        } else {
            parcel.writeInt(0);
        }
        if (this.resumeTime != null) {
            parcel.writeInt(1);
            parcel.writeLong(this.resumeTime.longValue());
        } else {
            parcel.writeInt(0);
        }
        if (this.finishTime != null) {
            parcel.writeInt(1);
            parcel.writeLong(this.finishTime.longValue());
            return;
        }
        parcel.writeInt(0);
    }
}
