/*
 * Holds three start-up byte totals that StartUpCollector fills. Each StartUpCollector update adds
 * to exactly one of them: new-user cold start, other cold start, or warm start.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TrafficStartUpModel extends TrafficBase {
    @SerializedName(value = "newUserColdStartTraffic", alternate = "L")
    public long newUserColdStartTraffic = 0;
    /**
     * Launch-period bytes when the user is not new.
     */
    @SerializedName(value = "coldStartTraffic", alternate = "LB")
    public long coldStartTraffic = 0;
    /**
     * All bytes outside the launch period, whether or not the user is new.
     */
    @SerializedName(value = "warmStartTraffic", alternate = "LBL")
    public long warmStartTraffic = 0;

    // The parameter only marks this overload; fields keep their defaults.
    public TrafficStartUpModel(byte unused) {
    }

    @Override
    public final boolean equals(Object obj) {
        Class cls = TrafficStartUpModel.class;
        if (this == obj) {
            return true;
        }
        // Only an exact TrafficStartUpModel can match; the three totals are then compared in
        // fieldValues order.
        if (obj != null && cls == obj.getClass()) {
            return FormatUtils.arrayEquals(((TrafficStartUpModel) obj).fieldValues(), fieldValues());
        }
        return false;
    }

    private Object[] fieldValues() {
        return new Object[]{Long.valueOf(this.newUserColdStartTraffic), Long.valueOf(this.coldStartTraffic), Long.valueOf(this.warmStartTraffic)};
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TrafficStartUpModel:%s,%s,%s", fieldValues());
    }
}
