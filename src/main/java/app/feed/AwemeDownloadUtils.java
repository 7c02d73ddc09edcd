/*
 * Static helpers that decide whether a feed item's video may be downloaded, whether the download
 * is muted, and which URL to fetch. canDownload checks the video, download address, uri and URL
 * list before calling getDownloadUrl. getDownloadUrl picks one URL and passes it through
 * appendPlayParam.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.List;

public final class AwemeDownloadUtils {
    public static String appendPlayParam(Aweme aweme, String rawUrl) {
        if (aweme == null || aweme.getVideo() == null || !aweme.getVideo().isNeedSetCookie() || TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }
        if (aweme.getVideo().isNeedSetCookie() && rawUrl.startsWith("http://")) {
            return rawUrl;
        }
        RequestKey urlObj = RequestKey.parse(rawUrl);
        if (urlObj != null && urlObj.getParam("ss_is_p_v_ss") == null) {
            RequestKeyBuilder urlBuilder = urlObj.toBuilder();
            urlBuilder.put("ss_is_p_v_ss", "1");
            return urlBuilder.toString();
        }
        return rawUrl;
    }

    /**
     * PGC music mutes the download whatever the share info says. Otherwise downloadGeneral.mute
     * decides, and missing share info or a missing downloadGeneral means not muted.
     */
    public static boolean isDownloadMuted(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        Music music = aweme.getMusic();
        if (music != null && music.isPgc()) {
            return true;
        }
        if (aweme.getAwemeACLShareInfo() == null) {
            return false;
        }
        if (aweme.getAwemeACLShareInfo().downloadGeneral == null) {
            return false;
        }
        return aweme.getAwemeACLShareInfo().downloadGeneral.mute;
    }

    /**
     * Also returns false when the URL chosen by getDownloadUrl is empty, so a list holding only
     * empty strings does not count as downloadable.
     */
    public static boolean canDownload(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        if (aweme.getVideo() == null || aweme.getVideo().getDownloadAddr() == null || aweme.getVideo().getDownloadAddr().getUri() == null) {
            return false;
        }
        List<String> urlList = aweme.getVideo().getDownloadAddr().getUrlList();
        if (urlList != null && !urlList.isEmpty()) {
            if (TextUtils.isEmpty(getDownloadUrl(aweme))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Expects a non-null video, a download address and a non-empty URL list, which canDownload
     * checks first. With three or more URLs it picks index 2; with one or two it picks index 0.
     */
    public static String getDownloadUrl(Aweme aweme) {
        List<String> urlList = aweme.getVideo().getDownloadAddr().getUrlList();
        String playUrl = urlList.size() > 2 ? urlList.get(2) : urlList.get(0);
        return appendPlayParam(aweme, playUrl);
    }

    /**
     * A null item is refused. Otherwise download is allowed unless downloadGeneral is present with
     * a non-zero code; missing share info or a missing downloadGeneral allows it.
     */
    public static boolean isDownloadAllowed(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        if (aweme.getAwemeACLShareInfo() == null) {
            return true;
        }
        if (aweme.getAwemeACLShareInfo().downloadGeneral == null) {
            return true;
        }
        if (aweme.getAwemeACLShareInfo().downloadGeneral.code == 0) {
            return true;
        }
        return false;
    }
}
