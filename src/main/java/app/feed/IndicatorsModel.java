/*
 * Holds two running byte totals, one for all traffic and one for video play traffic, which
 * IndicatorsCollector adds to on each update. Gson reads either the full field names or the short
 * alternate names.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class IndicatorsModel extends TrafficBase {
    @SerializedName(value = "totalTraffic", alternate = "L")
    public long totalTraffic = 0;

    @SerializedName(value = "videoTraffic", alternate = "LB")
    public long videoTraffic = 0;

    // The parameter only marks this overload; fields keep their defaults.
    public IndicatorsModel(byte unused) {
    }

    /**
     * Equality, hashing and the text form all go through fieldValues, so a new field must be added
     * there to take part in all three.
     */
    @Override
    public final boolean equals(Object obj) {
        Class cls = IndicatorsModel.class;
        if (this == obj) {
            return true;
        }
        // The class must match exactly, not through instanceof, and then both totals are compared
        // in fieldValues order.
        if (obj != null && cls == obj.getClass()) {
            return FormatUtils.arrayEquals(((IndicatorsModel) obj).fieldValues(), fieldValues());
        }
        return false;
    }

    private Object[] fieldValues() {
        return new Object[]{Long.valueOf(this.totalTraffic), Long.valueOf(this.videoTraffic)};
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("IndicatorsModel:%s,%s", fieldValues());
    }
}
