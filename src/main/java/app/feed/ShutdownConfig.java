/*
 * Gson-mapped shutdown rules that NetworkConfig holds. There are lists of fuse and modify configs,
 * both empty by default, each with an upload sample rate that defaults to 1.0. Value semantics
 * come from values(), which puts the two boxed doubles first.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class ShutdownConfig {

    @SerializedName("fuse_upload_sample_rate")
    public double fuseUploadSampleRate = 1.0;

    @SerializedName("modify_upload_sample_rate")
    public double modifyUploadSampleRate = 1.0;

    @SerializedName("fuse_configs")
    public final List<FuseConfig> fuseConfigs = EmptyList.INSTANCE;

    @SerializedName("modify_configs")
    public final List<ModifyConfig> modifyConfigs = EmptyList.INSTANCE;

    /**
     * toString fills "ShutdownConfig:%s,%s,%s,%s" in this order: both rates, then both lists.
     */
    private Object[] values() {
        return new Object[]{
            Double.valueOf(fuseUploadSampleRate),
            Double.valueOf(modifyUploadSampleRate),
            fuseConfigs,
            modifyConfigs
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShutdownConfig)) {
            return false;
        }
        return StringFormatter.arrayEquals(((ShutdownConfig) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("ShutdownConfig:%s,%s,%s,%s", values());
    }
}
