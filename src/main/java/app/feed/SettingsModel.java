/*
 * Top-level Gson-mapped settings. It holds a version string ("default" unless set), the
 * test-environment channels (["local_test"] by default), a SampleRateConfig and a NetworkConfig,
 * and each nested object starts with its own defaults. Equality, hashing and toString run over
 * these four fields in values() order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SettingsModel {

    @SerializedName("version")
    public final String version = String.valueOf("default");

    @SerializedName("test_env_channels")
    public final List<String> testEnvChannels = Collections.singletonList("local_test");

    @SerializedName("sample_rate_config")
    public final SampleRateConfig sampleRateConfig = new SampleRateConfig();

    @SerializedName("network_config")
    public final NetworkConfig networkConfig = new NetworkConfig();

    private Object[] values() {
        return new Object[]{version, testEnvChannels, sampleRateConfig, networkConfig};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsModel)) {
            return false;
        }
        return StringFormatter.arrayEquals(((SettingsModel) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("SettingsModel:%s,%s,%s,%s", values());
    }
}
