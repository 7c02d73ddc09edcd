/*
 * Gson-serialized request body that wraps one RecommendFeatureInfo under the key
 * real_time_client_info, with equality, hashing and text based on that one object.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RecRequestBody {
    @SerializedName("real_time_client_info")
    public final RecommendFeatureInfo info;

    public RecRequestBody(RecommendFeatureInfo info) {
        this.info = info;
    }

    private Object[] properties() {
        // The one-slot array is the only input to equals, hashCode and toString, so a field added
        // later must go here too to take part.
        return new Object[]{info};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecRequestBody)) {
            return false;
        }
        return FormatUtils.arrayEquals(((RecRequestBody) o).properties(), properties());
    }

    @Override
    public final int hashCode() {
        // Objects.hash receives the slot array as its varargs array, so the result comes from the
        // wrapped info's hashCode.
        return Objects.hash(properties());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("RecRequestBody:%s", properties());
    }
}
