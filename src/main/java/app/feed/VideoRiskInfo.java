/*
 * Gathers container and stream properties of a media source and serialises them as a flat JSON
 * object of string values, leaving out anything still unknown. readMediaInfo and updateMaxSize
 * fill the fields, frame size being kept as a running maximum, and toJson reads them.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.mediaInfo.VEMediaInfo;

import org.json.JSONObject;

public final class VideoRiskInfo {
    public Boolean isHdr;
    public int audioEditCount;
    public int videoEditCount;
    public int maxWidth;
    public int maxHeight;
    public Boolean isH264;
    public Boolean isAac;
    public float audioDuration;
    public float videoDuration;
    public int audioBitrate;
    public int videoBitrate;

    /**
     * Numeric fields start at -1 and the Boolean fields at null, both meaning unknown; toJson
     * skips them, so a fresh object serialises to {}.
     */
    public VideoRiskInfo() {
        this.maxWidth = -1;
        this.maxHeight = -1;
        this.audioEditCount = -1;
        this.videoEditCount = -1;
        this.audioDuration = -1.0F;
        this.videoDuration = -1.0F;
        this.audioBitrate = -1;
        this.videoBitrate = -1;
    }

    /**
     * Every value is written as a string, Booleans as "1" or "0"; a JSON error is logged and the
     * keys added before it are still returned.
     */
    public final String toJson() {
        JSONObject json = new JSONObject();

        try {
            Boolean flag;
            if (this.isHdr != null) {
                flag = this.isHdr;
                json.put("is_hdr", flag ? "1" : "0");
            }

            if (this.audioEditCount >= 0) {
                json.put("audio_edit_list_count", String.valueOf(this.audioEditCount));
            }

            if (this.videoEditCount >= 0) {
                json.put("video_edit_list_count", String.valueOf(this.videoEditCount));
            }

            if (this.maxHeight >= 0) {
                json.put("max_frame_height", String.valueOf(this.maxHeight));
            }

            if (this.maxWidth >= 0) {
                json.put("max_frame_width", String.valueOf(this.maxWidth));
            }

            if (this.isH264 != null) {
                flag = this.isH264;
                json.put("is_h264_codec", flag ? "1" : "0");
            }

            if (this.isAac != null) {
                flag = this.isAac;
                json.put("is_aac_audio", flag ? "1" : "0");
            }

            if (this.audioDuration >= 0.0F) {
                json.put("audio_duration", String.valueOf(this.audioDuration));
            }

            if (this.videoDuration >= 0.0F) {
                json.put("video_duration", String.valueOf(this.videoDuration));
            }

            if (this.audioBitrate >= 0) {
                json.put("audio_bitrate", String.valueOf(this.audioBitrate));
            }

            if (this.videoBitrate >= 0) {
                json.put("video_bitrate", String.valueOf(this.videoBitrate));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LELogcat.Log(4, "VERiskyVideoChecker", "json error: " + e.getLocalizedMessage());
        }

        return json.toString();
    }

    /**
     * Because the maxima start at -1, the first resolution with non-negative sides always sets
     * them.
     */
    public final void updateMaxSize(VEResolution resolution) {
        this.maxWidth = Math.max(this.maxWidth, resolution.mWidth);
        this.maxHeight = Math.max(this.maxHeight, resolution.mHeight);
    }

    /**
     * Sets HDR to false and both edit counts to 1 whatever the info holds. Durations are divided
     * by 1000, so 2500 becomes 2.5. Codec flags test for a substring, a null codec name leaves the
     * earlier flag, and width and height only ever raise the maxima.
     */
    public final void readMediaInfo(VEMediaInfo info) {
        this.isHdr = false;
        this.audioEditCount = 1;
        this.videoEditCount = 1;
        this.videoDuration = (float)info.videoDuration / 1000.0F;
        this.audioDuration = (float)info.audioDuration / 1000.0F;
        this.videoBitrate = info.videoBitrate;
        this.audioBitrate = info.audioBitrate;
        if (info.videoCodecName != null) {
            this.isH264 = info.videoCodecName.contains("h264");
        }

        if (info.audioCodecName != null) {
            this.isAac = info.audioCodecName.contains("aac");
        }

        if (this.maxWidth < info.width) {
            this.maxWidth = info.width;
        }

        if (this.maxHeight < info.height) {
            this.maxHeight = info.height;
        }

    }
}
