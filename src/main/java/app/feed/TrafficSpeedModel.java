/*
 * Holds speed sums and the number of samples in each, which SpeedCollector adds to, and its
 * getters divide each sum by its count. downloadSpeed sums raw snapshot durations. feedApiSpeed
 * sums kilobytes-per-second values from feed API requests.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TrafficSpeedModel extends TrafficBase {
    @SerializedName(value = "downloadSpeed", alternate = "L")
    public float downloadSpeed = 0.0f;

    @SerializedName(value = "feedApiSpeed", alternate = "LB")
    public float feedApiSpeed = 0.0f;

    @SerializedName(value = "downloadCount", alternate = "LBL")
    public int downloadCount = 0;

    @SerializedName(value = "feedApiCount", alternate = "LC")
    public int feedApiCount = 0;

    // The parameter only marks this overload; fields keep their defaults.
    public TrafficSpeedModel(byte unused) {
    }

    /**
     * Returns the mean of the summed durations, or 0 when downloadCount is 0, so it never divides
     * by zero. For example, downloadSpeed 9.0 with downloadCount 3 gives 3.0.
     */
    public final float getAverageDownloadSpeed() {
        int i2 = this.downloadCount;
        if (i2 != 0) {
            return this.downloadSpeed / ((float) i2);
        }
        return 0.0f;
    }

    /**
     * Same rule for the feed API. For example, feedApiSpeed 75.0 over 3 samples gives 25.0 KB/s,
     * and no samples gives 0.
     */
    public final float getAverageFeedApiSpeed() {
        int i2 = this.feedApiCount;
        if (i2 != 0) {
            return this.feedApiSpeed / ((float) i2);
        }
        return 0.0f;
    }

    /**
     * SpeedCollector calls this after each update that matched a feed URL, whether or not a sample
     * was added.
     */
    public final void refresh() {
        if (!TrafficEtPerformance.isDisabled()) {
            return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !TrafficSpeedModel.class.equals(obj.getClass())) {
            return false;
        }
        return FormatUtils.arrayEquals(((TrafficSpeedModel) obj).fieldValues(), fieldValues());
    }

    /**
     * The order here sets the order of the four values in toString and the comparison order in
     * equals.
     */
    private Object[] fieldValues() {
        return new Object[]{Float.valueOf(this.downloadSpeed), Float.valueOf(this.feedApiSpeed), Integer.valueOf(this.downloadCount), Integer.valueOf(this.feedApiCount)};
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TrafficSpeedModel:%s,%s,%s,%s", fieldValues());
    }
}
