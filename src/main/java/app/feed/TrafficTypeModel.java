/*
 * Holds byte totals by network type, filled by TypeCollector. totalTraffic takes every update. The
 * wifi, mobile data or unknown bucket takes the bytes only when the network name is one
 * TypeCollector recognises.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TrafficTypeModel extends TrafficBase {
    @SerializedName(value = "totalTraffic", alternate = "L")
    public long totalTraffic = 0;

    @SerializedName(value = "wifiTraffic", alternate = "LB")
    public long wifiTraffic = 0;

    /**
     * Takes bytes for the names mobile, 2g, 3g, 4g and 5g.
     */
    @SerializedName(value = "dataTraffic", alternate = "LBL")
    public long dataTraffic = 0;

    /**
     * Only the literal name unknown lands here. An unrecognised name adds to totalTraffic alone,
     * so the three buckets can sum to less than the total.
     */
    @SerializedName(value = "unknownTraffic", alternate = "LC")
    public long unknownTraffic = 0;

    // The parameter only marks this overload; fields keep their defaults.
    public TrafficTypeModel(byte unused) {
    }

    @Override
    public final boolean equals(Object obj) {
        Class cls = TrafficTypeModel.class;
        if (this == obj) {
            return true;
        }
        if (obj != null && cls == obj.getClass()) {
            return FormatUtils.arrayEquals(((TrafficTypeModel) obj).fieldValues(), fieldValues());
        }
        return false;
    }

    /**
     * The order here is the order of the four values in toString and in equals.
     */
    private Object[] fieldValues() {
        return new Object[]{Long.valueOf(this.totalTraffic), Long.valueOf(this.wifiTraffic), Long.valueOf(this.dataTraffic), Long.valueOf(this.unknownTraffic)};
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TrafficTypeModel:%s,%s,%s,%s", fieldValues());
    }
}
