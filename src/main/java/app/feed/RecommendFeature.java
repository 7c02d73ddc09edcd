/*
 * Gson-mapped record of one recommendation feature (name, type, value and expiry time),
 * Serializable so it can be passed between components.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RecommendFeature implements Serializable {
    /**
     * Fields bind to JSON keys through SerializedName, so renaming a Java field keeps the wire
     * format.
     */
    @SerializedName("expired_time")
    public long expiredTime;

    @SerializedName("feature_name")
    public String featureName;

    @SerializedName("feature_type")
    public String featureType;

    @SerializedName("feature_value")
    public String featureValue;

    public static final FeatureTypeKey FeatureType = new FeatureTypeKey((byte) 0);
}
