/*
 * Counts updates, not bytes, by network type, as TypeRateCollector fills them. Each update adds
 * one to totalTrafficCount and one to exactly one of the wifi, mobile data or unknown counts.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TrafficTypeRateModel extends TrafficBase {
    @SerializedName(value = "totalTrafficCount", alternate = "L")
    public long totalTrafficCount = 0;

    @SerializedName(value = "wifiTrafficCount", alternate = "LB")
    public long wifiTrafficCount = 0;

    /**
     * Counts updates named mobile, 2g, 3g, 4g or 5g.
     */
    @SerializedName(value = "dataTrafficCount", alternate = "LBL")
    public long dataTrafficCount = 0;

    /**
     * Unlike the unknown bucket in TrafficTypeModel, this also counts any unrecognised or empty
     * network name. So each update keeps the three counts summing to the same amount added to
     * totalTrafficCount.
     */
    @SerializedName(value = "unknownTrafficCount", alternate = "LC")
    public long unknownTrafficCount = 0;

    // The parameter only marks this overload; fields keep their defaults.
    public TrafficTypeRateModel(byte unused) {
    }

    @Override
    public final boolean equals(Object obj) {
        Class cls = TrafficTypeRateModel.class;
        if (this == obj) {
            return true;
        }
        if (obj != null && cls == obj.getClass()) {
            return FormatUtils.arrayEquals(((TrafficTypeRateModel) obj).fieldValues(), fieldValues());
        }
        return false;
    }

    /**
     * The order here is the order of the four values in toString and in equals.
     */
    private Object[] fieldValues() {
        return new Object[]{Long.valueOf(this.totalTrafficCount), Long.valueOf(this.wifiTrafficCount), Long.valueOf(this.dataTrafficCount), Long.valueOf(this.unknownTrafficCount)};
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TrafficTypeRateModel:%s,%s,%s,%s", fieldValues());
    }
}
