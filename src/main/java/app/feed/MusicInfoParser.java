/*
 * Turns an event's music_info parameter into an AVMusic using Gson. It returns null when the
 * params are missing, the string is null or empty, or parsing fails.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

public final class MusicInfoParser {
    public static final AVMusic parseMusicInfo(Event event) {
        MapReader params = event.params;
        String musicInfo = params != null ? params.getString("music_info") : null;

        if (musicInfo != null && musicInfo.length() != 0) {
            try {
                return JsonUtils.getGson().fromJson(musicInfo, AVMusic.class);
            } catch (Exception e) {
                LevelFilteredLogger.error("handleMusicTrim, convert2json err");
                LevelFilteredLogger.error(e);
                return null;
            }
        } else {
            return null;
        }
    }
}
