/*
 * Converts a Music model into an AVMusic, or returns null when the music is null or has a null
 * name, in which case it logs the rejected id and name. A missing author, album or play uri
 * becomes an empty string, and the source label defaults to "single_song". The cover is one entry
 * picked from the cover's URL list, or else the cover's uri.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.List;

public final class AVMusicConverter {
    public static final AVMusic fromMusic(Music music, String str) {
        String str2 = null;
        if (music == null) {
            return null;
        }
        // A null musicName takes this branch: the error is logged and null is returned instead of
        // a partly filled AVMusic.
        if (String.valueOf(music.id) == null || music.musicName == null) {
            CreativeToolLog.error("music: music invalid: id: " + String.valueOf(music.id) + ", name: " + music.musicName);
            return null;
        } else {
            String id = String.valueOf(music.id);
            String str3 = music.musicName;
            String authorName = music.authorName;
            String str4 = "";
            if (authorName == null) {
                authorName = "";
            }
            String album = music.album;
            if (album == null) {
                album = "";
            }
            long j9 = music.duration;
            String str5;
            // The caller's source label wins, and null falls back to "single_song".
            if (str != null) {
                str5 = str;
            } else {
                str5 = "single_song";
            }
            UrlModel playUrl = music.playUrl;
            if (playUrl != null) {
                String uri = playUrl.getUri();
                if (uri != null) {
                    str4 = uri;
                }
            }
            long j10 = music.shootDuration;
            UrlModel coverThumb = music.coverThumb;
            List<String> urlList = coverThumb != null ? coverThumb.urlList : null;
            // Prefer an entry of the cover's url list, else the cover's uri
            if (urlList != null && !urlList.isEmpty()) {
                str2 = ListUtils.pickElement(urlList);
            } else if (coverThumb != null) {
                str2 = coverThumb.getUri();
            }
            // The cover argument stays null when coverThumb is null.
            return new AVMusic(id, str4, str3, authorName, j9, j10, album, null, str5, null, str2, music.collectStatus, music.extra, music.isCommercialMusic, music.isOriginalSound, music.canNotReuse, 36480);
        }
    }
}
