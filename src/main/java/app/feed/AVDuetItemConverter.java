/*
 * Builds an AVDuetItem from a feed Aweme by copying the id, author id, a display name, the play
 * URL and the video's width, height, duet setting and length. When the aweme has music, it also
 * builds an AVMusic tagged "duet". Null music strings are replaced with empty strings, so that
 * AVMusic never gets a null id, name, author, album or uri.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AVDuetItemConverter {
    public static final AVDuetItem fromAweme(Aweme aweme) {
        String str = aweme.aid;
        String authorUid = aweme.getAuthorUid();
        User user = aweme.author;
        // Holds the music play-url uri and stays empty when there is no music or the uri is null.
        String string = "";
        // Display name falls back from nickname to unique id to short id
        String string2;
        if (user == null) {
            string2 = "";
        } else if (user.nickname != null && user.nickname.length() != 0) {
            string2 = user.nickname;
        } else if (user.uniqueId != null && user.uniqueId.length() != 0) {
            string2 = user.uniqueId;
        } else if (user.shortId != null && user.shortId.length() != 0) {
            string2 = user.shortId;
        } else {
            string2 = "";
        }
        String playUrl = AwemePlayUtils.getPlayUrl(aweme);
        // aweme.video is read without a null check, so the aweme must carry a video.
        int i9 = aweme.video.width;
        int i10 = aweme.video.height;
        int i11 = aweme.duetSetting;
        int i12 = aweme.video.videoLength;
        AVMusic aVMusic = null;
        if (aweme.music != null) {
            String str2 = aweme.music.id_str;
            String string3 = str2 == null ? "" : str2;
            String str3 = aweme.music.musicName;
            String string4 = str3 == null ? "" : str3;
            String str4 = aweme.music.authorName;
            String string5 = str4 == null ? "" : str4;
            String str5 = aweme.music.album;
            String string6 = str5 == null ? "" : str5;
            long j9 = aweme.music.duration;
            // When music is present, its playUrl must be non-null, because getUri is called on it
            // directly.
            String str6 = aweme.music.playUrl.getUri();
            if (str6 != null) {
                string = str6;
            }
            aVMusic = new AVMusic(string3, string, string4, string5, j9, 0L, string6, null, "duet", null, null, null, null, aweme.music.isCommercialMusic, aweme.music.isOriginalSound, null, 327328);
        }
        // The display name goes third; for example, a user with an empty nickname and uniqueId
        // "abc" gets "abc".
        return new AVDuetItem(str, authorUid, string2, playUrl, i9, i10, i11, i12, null, aVMusic, null);
    }
}
