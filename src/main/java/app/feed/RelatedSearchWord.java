package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.discover.model.Word;

import java.io.Serializable;

/** A related search word shown under a video: its text and its word entry (id). */
public class RelatedSearchWord implements Serializable {
    @SerializedName("word")
    public String content;

    public Word word;
}
