/*
 * Playback metrics for one consumed item, serialized by Gson under snake_case keys. Every numeric
 * metric starts at -1, the resolution at an empty string and the codec flag at false, so a field
 * left unset is sent with that starting value. Only id comes through the constructor; callers fill
 * the public fields afterwards.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SequentialFeatureItem {
    @SerializedName("id")
    public String id;
    @SerializedName("start_playing_timestamp")
    public long startPlayingTimestamp = -1L;
    @SerializedName("first_frame_duration")
    public long firstFrameDuration = -1L;
    @SerializedName("block_count")
    public int blockCount = -1;
    @SerializedName("block_duration")
    public long blockDuration = -1L;
    @SerializedName("video_bitrate")
    public int videoBitrate = -1;
    @SerializedName("video_resolution")
    public String videoResolution = "";
    @SerializedName("is_bytevc1")
    public boolean isByteVc1 = false;

    /**
     * Only id is set here; all metrics keep their starting values until assigned.
     */
    public SequentialFeatureItem(String id) {
        this.id = id;
    }

    private Object[] properties() {
        // Eight slots in field order, matching the eight placeholders in toString and feeding
        // equals and hashCode.
        return new Object[]{id, startPlayingTimestamp, firstFrameDuration, blockCount, blockDuration, videoBitrate,
                videoResolution, isByteVc1};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SequentialFeatureItem)) {
            return false;
        }
        return StringFormatter.arrayEquals(((SequentialFeatureItem) o).properties(), properties());
    }

    @Override
    public final int hashCode() {
        // The fields are mutable, so the hash changes whenever a metric is filled in; do not keep
        // these items as keys while updating them.
        return Objects.hash(properties());
    }

    @Override
    public final String toString() {
        return StringFormatter.format("SequentialFeatureItem:%s,%s,%s,%s,%s,%s,%s,%s", properties());
    }
}
