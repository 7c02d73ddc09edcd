/*
 * Gson holder that maps the JSON key music_info onto a Music object.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.music.model.Music;

public final class MusicWrapper {

    @SerializedName("music_info")
    public Music musicInfo;
}
