/*
 * Gson-mapped share-channel setting holding a Boolean flag and three channel-name lists, with
 * value equality and hashing over all four.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class ShareChannelConfig {
    /**
     * Boxed Boolean, so a missing JSON key leaves it null rather than false.
     */
    @SerializedName("share_ace_enable")
    public Boolean aceEnable;
    @SerializedName("share_force_video_share_channels")
    public List<String> forceVideoShareChannels;
    @SerializedName("share_hidden_channels")
    public List<String> hiddenChannels;
    @SerializedName("share_override_channel_sort")
    public List<String> overrideChannelSort;

    /**
     * Shared field order for equals, hashCode and toString; keep new fields in it.
     */
    private Object[] fieldValues() {
        return new Object[]{this.aceEnable, this.overrideChannelSort, this.hiddenChannels, this.forceVideoShareChannels};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareChannelConfig)) {
            return false;
        }
        return StringFormatter.arrayEquals(((ShareChannelConfig) other).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        // Hashes the four values, so equal configs hash alike.
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("AceShareChannelSetting$SharingConfig:%s,%s,%s,%s", fieldValues());
    }
}
