/*
 * Gson-mapped holder for a list of high-priority API sample-rate entries, empty unless the JSON
 * supplies one. Equality, hashing and toString all go through values(), which wraps that single
 * list.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class SampleRateConfig {

    @SerializedName("api_high_priority_configs")
    public final List<ApiSampleRate> apiHighPriorityConfigs = EmptyList.INSTANCE;

    private Object[] values() {
        return new Object[]{apiHighPriorityConfigs};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SampleRateConfig)) {
            return false;
        }
        return StringFormatter.arrayEquals(((SampleRateConfig) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("SampleRateConfig:%s", values());
    }
}
