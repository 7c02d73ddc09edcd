/*
 * Gson model for the bundled emoji file; the short keys d and v carry the entry list and a version
 * string.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class EmojiResponse implements Serializable {
    @SerializedName("d")
    public List<? extends SystemEmojiEntry> data;
    @SerializedName("v")
    public String version;
}
