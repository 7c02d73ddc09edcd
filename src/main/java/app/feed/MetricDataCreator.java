/*
 * Parcelable creator that rebuilds a MetricData from a parcel by reading one string and then two
 * longs.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.mob.PerfMetricMob;

public final class MetricDataCreator implements Parcelable.Creator<PerfMetricMob.MetricData> {
    @Override
    public final PerfMetricMob.MetricData createFromParcel(Parcel parcel) {
        // Java evaluates these arguments left to right, so this read order must match the order in
        // which the fields were written.
        return new PerfMetricMob.MetricData(parcel.readString(), parcel.readLong(), parcel.readLong());
    }

    @Override
    public final PerfMetricMob.MetricData[] newArray(int i) {
        return new PerfMetricMob.MetricData[i];
    }
}
