package app.feed;

import com.google.gson.annotations.SerializedName;

/** A preload event as the video engine reports it in JSON: the cache key it concerns. */
public class PreloadEventModel {
    @SerializedName("key")
    public String key;

    /** 1 for a preload event. */
    public int type;
}
