package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoMuteInfo;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.List;

/** Small questions about items (awemes) and lists of them. */
public final class AwemeChecks {
    private AwemeChecks() {
    }

    /** The first related search word of the item's inflow related-search data, or null when it has none. */
    public static com.ss.android.ugc.aweme.feed.model.search.WordStruct getRelatedWord(Aweme aweme) {
        if (aweme == null || !(aweme.inflowRsData instanceof RecordFeedResponse)) {
            return null;
        }
        List<com.ss.android.ugc.aweme.feed.model.search.WordStruct> words = ((RecordFeedResponse) aweme.inflowRsData).relatedWordList;
        return words != null && !words.isEmpty() ? words.get(0) : null;
    }

    /** An item can be played when it exists and has an id. */
    public static boolean isValid(Aweme aweme) {
        return aweme != null && aweme.aid != null && aweme.aid.length() > 0;
    }

    /** The index of the first item of the list with the given id, or -1. */
    public static int indexOfAwemeId(List<?> items, String aid) {
        if (items == null || aid == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof Aweme && aid.equals(((Aweme) item).aid)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfAweme(List<?> items, String aid) {
        return indexOfAwemeId(items, aid);
    }

    public static int indexOfAweme(List<?> items, Aweme aweme) {
        return aweme == null ? -1 : indexOfAwemeId(items, aweme.aid);
    }

    public static int indexOfAid(List<?> items, String aid) {
        return indexOfAwemeId(items, aid);
    }

    private static VideoMuteInfo muteInfo(Aweme aweme) {
        return aweme == null || aweme.status == null ? null : aweme.status.videoMuteInfo;
    }

    public static boolean isMuted(Aweme aweme) {
        VideoMuteInfo info = muteInfo(aweme);
        return info != null && info.isMute;
    }

    public static boolean isCopyrightViolation(Aweme aweme) {
        VideoMuteInfo info = muteInfo(aweme);
        return info != null && info.isCopyrightViolation;
    }

    /** A photo-mode post, whose download is one file per image. */
    public static boolean isMultiImage(Aweme aweme) {
        return aweme != null && aweme.isPhotoMode();
    }

    /** Music whose status is 0 may not be used. */
    public static boolean isBlockedMusic(Music music) {
        return music != null && music.musicStatus == 0;
    }

    /**
     * Whether the item keeps the detail page's right-corner (direct) shoot entry hidden
     * (FeedDetailFragment.shouldHideRightCorner, ChatDetailFragment): that shoot takes the item's own
     * music (FeedDetailShootClickListener), so an item whose music may not be used hides it.
     */
    public static boolean isDirectShootAweme(Aweme aweme) {
        return aweme != null && isBlockedMusic(aweme.music);
    }

    /**
     * Whether the video goes to the primary share target rather than the secondary one: the
     * secondary target leaves out the platforms that take the video file (Instagram, Snapchat,
     * WhatsApp status, Zalo, Email; LambdaHandler 156), so a video that can be downloaded goes to
     * the primary one (written with little to go on).
     */
    public static boolean matchesPrimaryTarget(Aweme aweme) {
        return AwemeDownloadUtils.canDownload(aweme);
    }

    public static boolean hasAclShare(Aweme aweme) {
        return aweme != null && aweme.awemeACLShareInfo != null;
    }

    /** Items without download permissions are saved the old way (DownloadAction). */
    public static boolean needsLegacyDownload(Aweme aweme) {
        return aweme == null || aweme.awemeACLShareInfo == null || aweme.awemeACLShareInfo.downloadGeneral == null;
    }

    /** How many people recommended (reposted) the item. */
    public static long getRecommendCount(Aweme aweme) {
        return aweme == null || aweme.awemeRepostData == null ? 0L : aweme.awemeRepostData.total;
    }

    public static long recommendCount(Aweme aweme) {
        return getRecommendCount(aweme);
    }

    /** 1 when the current user recommended the item, else 0. */
    public static int getRecommendType(Aweme aweme, boolean byCurrentUser) {
        return aweme != null && byCurrentUser ? 1 : 0;
    }

    public static int isRecommend(Aweme aweme, boolean byCurrentUser) {
        return getRecommendType(aweme, byCurrentUser);
    }

    public static int isRecommendation(Aweme aweme, boolean byCurrentUser) {
        return getRecommendType(aweme, byCurrentUser);
    }

    /** 1 when someone other than the current user recommended the item, else 0. */
    public static int withRecommendation(Aweme aweme, boolean byCurrentUser) {
        long count = getRecommendCount(aweme);
        return count > (byCurrentUser ? 1 : 0) ? 1 : 0;
    }
}
