/*
 * Holds the request-warmup settings that Gson fills from the JSON keys named in SerializedName.
 * Keys missing from the JSON keep the values set by the no-arg constructor. equals, hashCode and
 * toString all work from the same eight-value array built by fieldValues, so they stay consistent
 * as long as that array lists every field.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FeedInitialControl {

    @SerializedName("enable")
    public final int enable;
    @SerializedName("request_interval")
    public final long requestInterval;
    @SerializedName("request_probability")
    public final long requestProbability;
    @SerializedName("request_version")
    public final String requestVersion;
    @SerializedName("wifi_only")
    public final int wifiOnly;
    @SerializedName("chunk")
    public final int chunk;
    @SerializedName("request_api_version")
    public final String requestApiVersion;
    @SerializedName("path")
    public final String path;

    /**
     * RequestWarmupSettings returns an instance built here when no setting is stored, so these
     * values are then the effective configuration.
     */
    public FeedInitialControl() {
        enable = 1;
        requestInterval = 1L;
        requestProbability = 100L;
        requestVersion = "";
        wifiOnly = 1;
        chunk = -1;
        requestApiVersion = "";
        path = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FeedInitialControl)) {
                return false;
            }
            FeedInitialControl that = (FeedInitialControl) obj;
            return StringFormatter.arrayEquals(that.fieldValues(), fieldValues());
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash covers the eight values
        // rather than the array's identity.
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format("FeedInitialControl:%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }

    /**
     * The order must match the eight %s slots in toString.
     */
    private Object[] fieldValues() {
        return new Object[]{
                enable, requestInterval, requestProbability, requestVersion,
                wifiOnly, chunk, requestApiVersion, path
        };
    }
}
