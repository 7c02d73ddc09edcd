/*
 * Gson model for a video's Vid identifier and its VideoMeta.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class VideoData {
    @SerializedName("Vid")
    public String vid;
    @SerializedName("VideoMeta")
    public VideoMeta videoMeta;
}
