package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData;

/** Reads a RecordMonitorData in the order RecordMonitorData.writeToParcel writes it. */
public final class RecordMonitorDataCreator implements Parcelable.Creator<RecordMonitorData> {
    @Override
    public RecordMonitorData createFromParcel(Parcel parcel) {
        long startTime = parcel.readLong();
        long endTime = parcel.readLong();
        Long pauseTime = readOptionalLong(parcel);
        Long resumeTime = readOptionalLong(parcel);
        Long finishTime = readOptionalLong(parcel);
        return new RecordMonitorData(startTime, endTime, pauseTime, resumeTime, finishTime);
    }

    /** A flag 1 followed by the value, or just 0 for null. */
    private static Long readOptionalLong(Parcel parcel) {
        return parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
    }

    @Override
    public RecordMonitorData[] newArray(int size) {
        return new RecordMonitorData[size];
    }
}
