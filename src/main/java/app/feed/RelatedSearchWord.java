package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A related search word shown under a video: its text. */
public class RelatedSearchWord implements Serializable {
    @SerializedName("word")
    public String content;
}
