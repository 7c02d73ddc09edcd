/*
 * Holds the byte total and request count for one path, read from JSON by Gson under either the
 * main or the alternate field names.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TrafficPathInfo implements Comparable {
    @SerializedName(value = "traffic", alternate = "L")
    public long traffic;
    @SerializedName(value = "requestCount", alternate = "LB")
    public int requestCount;

    /**
     * Gson uses this constructor, so missing keys leave 0 traffic and 0 requests.
     */
    public TrafficPathInfo() {
        this(0L, 0);
    }

    public TrafficPathInfo(long traffic, int requestCount) {
        this.traffic = traffic;
        this.requestCount = requestCount;
    }

    /**
     * Both fields are mutable and feed hashCode, so changing one while the object sits in a
     * hash-based collection makes it unfindable there.
     */
    private Object[] getValues() {
        return new Object[]{traffic, requestCount};
    }

    /**
     * Compares by traffic only and returns -1, 0 or 1; for example, 100 against 200 gives -1.
     */
    public final int compareTraffic(TrafficPathInfo trafficPathInfo) {
        long traffic1 = this.traffic;
        long traffic2 = trafficPathInfo.traffic;

        if (traffic1 == traffic2) {
            return 0;
        } else if (traffic1 <= traffic2) {
            return -1;
        }

        return 1;
    }

    /**
     * Ordering ignores requestCount while equals uses it, so (100, 1) and (100, 2) compare as 0
     * but are not equal.
     */
    public final int compareTo(Object obj) {
        return compareTraffic((TrafficPathInfo) obj);
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof TrafficPathInfo) && FormatUtils.arrayEquals(((TrafficPathInfo) obj).getValues(), getValues()));
    }

    public final int hashCode() {
        return Objects.hash(getValues());
    }

    public final String toString() {
        return FormatUtils.format2("TrafficPathInfoModel:%s,%s", getValues());
    }
}
