/*
 * Gson-mapped network section of the settings. It holds an on switch (off by default) with its
 * sample rate, and lists of allowed network-id and API configs. It also holds a report block list,
 * a sample rate for allowed APIs, and an optional ShutdownConfig with fuse and modify rules. Value
 * semantics come from the seven-element values() array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class NetworkConfig {

    @SerializedName("enabled")
    public boolean enabled = false;

    @SerializedName("enabled_sample_rate")
    public double enabledSampleRate = 1.0;

    /**
     * The single default entry allows ids 400401, 400402, 400500 and 400501 with "before". JSON
     * that supplies this key replaces the whole list rather than adding to it.
     */
    @SerializedName("allow_network_id_configs")
    public final List<AllowNetworkIdConfig> allowNetworkIdConfigs = Collections.singletonList(new AllowNetworkIdConfig(
        SetUtils.setOf(new Integer[]{400401, 400402, 400500, 400501}),
        "before"
    ));

    /**
     * Unlike the other list defaults, this one is a mutable ArrayList.
     */
    @SerializedName("allow_network_api_configs")
    public final List<AllowNetworkApiConfig> allowNetworkApiConfigs = new ArrayList<>();

    @SerializedName("report_block_list")
    public final List<String> reportBlockList = EmptyList.INSTANCE;

    @SerializedName("allow_api_sample_rate")
    public double allowApiSampleRate = 0.1;

    /**
     * Stays null unless the JSON provides it, so readers must check for null. values() and
     * toString then carry null in this slot.
     */
    @SerializedName("shutdown_config")
    public final ShutdownConfig shutdownConfig = null;

    private Object[] values() {
        return new Object[]{
            Boolean.valueOf(enabled),
            Double.valueOf(enabledSampleRate),
            allowNetworkIdConfigs,
            allowNetworkApiConfigs,
            reportBlockList,
            Double.valueOf(allowApiSampleRate),
            shutdownConfig
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkConfig)) {
            return false;
        }
        return StringFormatter.arrayEquals(((NetworkConfig) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("NetworkConfig:%s,%s,%s,%s,%s,%s,%s", values());
    }
}
