/*
 * Gson-serialized pair of device state and consumption history, written as device_info and
 * consumption_data; RecRequestBody nests it.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RecommendFeatureInfo {
    @SerializedName("device_info")
    public final SingularFeatures deviceInfo;
    @SerializedName("consumption_data")
    public final SequentialFeatures consumptionData;

    public RecommendFeatureInfo(SingularFeatures deviceInfo, SequentialFeatures consumptionData) {
        this.deviceInfo = deviceInfo;
        this.consumptionData = consumptionData;
    }

    private Object[] properties() {
        // This two-slot array feeds equals, hashCode and toString in this order, so a new field
        // must be added here to count.
        return new Object[]{deviceInfo, consumptionData};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecommendFeatureInfo)) {
            return false;
        }
        return StringFormatter.arrayEquals(((RecommendFeatureInfo) o).properties(), properties());
    }

    @Override
    public final int hashCode() {
        // Depends on the hashCodes of SingularFeatures and SequentialFeatures, which cover their
        // own fields.
        return Objects.hash(properties());
    }

    @Override
    public final String toString() {
        return StringFormatter.format("RecommendFeatureInfo:%s,%s", properties());
    }
}
