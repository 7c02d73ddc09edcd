/*
 * Holds video play bytes and play counts, split by whether data saver mode was on, as
 * VideoPlayCollector fills them. The two getters turn each split into average megabytes per play.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TrafficVideoPlayModel extends TrafficBase {
    @SerializedName(value = "videoPlayTraffic", alternate = "L")
    public long videoPlayTraffic = 0;

    @SerializedName(value = "videoPlayCount", alternate = "LB")
    public int videoPlayCount = 0;
    @SerializedName(value = "dataSaverVideoPlayTraffic", alternate = "LBL")
    public long dataSaverVideoPlayTraffic = 0;
    @SerializedName(value = "dataSaverVideoVideoPlayCount", alternate = "LC")
    public int dataSaverVideoVideoPlayCount = 0;

    // The parameter only marks this overload; fields keep their defaults.
    public TrafficVideoPlayModel(byte unused) {
    }

    /**
     * Average bytes per play divided by 1024 twice, or 0 when no play was counted. For example,
     * 10485760 bytes over 4 plays gives 2.5.
     */
    public final float getVideoPlayMb() {
        int i2 = this.videoPlayCount;
        if (i2 != 0) {
            // Totals above 16777216 bytes are rounded when converted to float, so very large
            // totals give an approximate average.
            return ((((float) this.videoPlayTraffic) / ((float) i2)) / 1024.0f) / 1024.0f;
        }
        return 0.0f;
    }

    /**
     * Same formula for plays made with data saver on. For example, 3145728 bytes over 2 plays
     * gives 1.5.
     */
    public final float getDataSaverVideoPlayMb() {
        int i2 = this.dataSaverVideoVideoPlayCount;
        if (i2 != 0) {
            return ((((float) this.dataSaverVideoPlayTraffic) / ((float) i2)) / 1024.0f) / 1024.0f;
        }
        return 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !TrafficVideoPlayModel.class.equals(obj.getClass())) {
            return false;
        }
        return FormatUtils.arrayEquals(((TrafficVideoPlayModel) obj).fieldValues(), fieldValues());
    }

    /**
     * The order here is the order of the four values in toString and in equals.
     */
    private Object[] fieldValues() {
        return new Object[]{Long.valueOf(this.videoPlayTraffic), Integer.valueOf(this.videoPlayCount), Long.valueOf(this.dataSaverVideoPlayTraffic), Integer.valueOf(this.dataSaverVideoVideoPlayCount)};
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TrafficVideoPlayModel:%s,%s,%s,%s", fieldValues());
    }
}
