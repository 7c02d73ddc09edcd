/*
 * Gson model for a video's Height, Size, Uri and Width, read from capitalized JSON keys.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class VideoMeta {
    @SerializedName("Height")
    public int height;
    @SerializedName("Size")
    public int size;
    @SerializedName("Uri")
    public String uri;
    @SerializedName("Width")
    public int width;
}
