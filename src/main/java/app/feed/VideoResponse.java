/*
 * Gson response wrapper holding VideoData and a boxed, nullable statusCode.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class VideoResponse {
    @SerializedName("data")
    public VideoData data;
    @SerializedName("statusCode")
    public Integer statusCode;
}
