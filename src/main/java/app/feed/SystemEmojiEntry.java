/*
 * One entry of the bundled emoji list: a business type, per-platform minimum versions and the
 * emoji strings.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class SystemEmojiEntry implements Serializable {
    @SerializedName("business")
    public int business;
    @SerializedName("ios")
    public String iosVersion = "";
    /**
     * SystemEmojiManager passes this to Integer.parseInt, so it must be a whole number.
     */
    @SerializedName("and")
    public String androidVersion = "";
    @SerializedName("emoji")
    public List<String> emojis;
}
