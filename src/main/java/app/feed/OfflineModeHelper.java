/*
 * Static helpers for offline videos. One scores engagement from play and interaction counts, and
 * others decide which videos may be cached. Another returns the source type keys active in the
 * current mode, and the rest mark or test user actions stored in cache extras.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;

public final class OfflineModeHelper {
    /**
     * The score is log10(10 + pv) plus weighted counts per view: likes ×5, shares ×20, downloads
     * ×10, comments ×20, each divided by pv. Example: pv 90 with 9 likes gives log10(100) = 2 plus
     * 45/90 = 0.5, for 2.5.
     */
    public static double computeEngagementScore(long pv, long likeCount, long shareCount,
            long downloadCount, long commentCount) {
        // The guard keeps the log argument positive; for pv of -10 or less the base is 0.
        double base = pv > -10L ? Math.log10(10L + pv) : 0.0;
        double likeScore = (double) likeCount * 5.0;
        double shareScore = (double) shareCount * 20.0;
        double downloadScore = (double) downloadCount * 10.0;
        double commentScore = (double) commentCount * 20.0;
        // Returns only the base, log10(10) = 1, so the divisions below never divide by zero.
        if (pv == 0L) {
            return base;
        }
        double total = base + likeScore / pv;
        total += shareScore / pv;
        total += downloadScore / pv;
        total += commentScore / pv;
        return total;
    }

    /**
     * Writes TRUE for LIKE when userDigg is 1 and for FAVORITE when the video is collected. A null
     * extras or null map is skipped, and extras is always returned as given.
     */
    public static CacheExtras applyUserActions(Aweme aweme, CacheExtras extras) {
        if (aweme.userDigg == 1) {
            if (extras != null) {
                Map<UserActionType, TriStateFlag> map = extras.userActions;
                if (map != null) {
                    map.put(UserActionType.LIKE, TriStateFlag.TRUE);
                }
            }
        }

        if (aweme.isCollected()) {
            if (extras != null) {
                Map<UserActionType, TriStateFlag> map = extras.userActions;
                if (map != null) {
                    map.put(UserActionType.FAVORITE, TriStateFlag.TRUE);
                }
            }
        }

        return extras;
    }

    /**
     * The key pair depends on the mode. With offline mode enabled it is history_video and
     * silent_download; otherwise, if the offline check is allowed, it is history_video and
     * nearby_share; else the list is empty.
     */
    public static ArrayList<String> getTypeKeys() {
        if (OfflineCacheSwitchGate.isOfflineModeEnabled()) {
            return MutableListUtils.listOf(new String[]{"history_video", "silent_download"});
        }
        if (OfflineModeChecker.isOfflineCheckAllowed()) {
            return MutableListUtils.listOf(new String[]{"history_video", "nearby_share"});
        }
        return new ArrayList<>();
    }

    /**
     * Collects awemeIds in list order from items whose sourceType equals typeKey. A null typeKey
     * matches every item, null ids are skipped, and a null list gives an empty result.
     */
    public static ArrayList<String> collectNamesByType(LinkedList<OfflineAwemeItem> items,
            String typeKey) {
        ArrayList<String> names = new ArrayList<>();
        if (items != null) {
            for (OfflineAwemeItem item : items) {
                if (typeKey != null && !typeKey.equals(item.sourceType)) {
                    continue;
                }
                String id = item.awemeId;
                if (id != null) {
                    names.add(id);
                }
            }
        }
        return names;
    }

    /**
     * A null extras gives false, but a non-null extras must carry a non-null userActions map. Any
     * one of the four actions set to TRUE is enough.
     */
    public static boolean hasUserAction(CacheExtras extras) {
        if (extras == null) {
            return false;
        }
        return extras.userActions.get(UserActionType.FAVORITE) == TriStateFlag.TRUE
            || extras.userActions.get(UserActionType.LIKE) == TriStateFlag.TRUE
            || extras.userActions.get(UserActionType.SHARE) == TriStateFlag.TRUE
            || extras.userActions.get(UserActionType.DOWNLOAD) == TriStateFlag.TRUE;
    }

    public static boolean isFullyCached(OfflineAwemeItem item) {
        return item.isCompleted || item.isLiked
            || item.isShared || item.isDownloaded;
    }

    /**
     * Accepts a non-null video with an aid that is not an ad, live or photo-mode post. Its status
     * must also be present with privateStatus 0.
     */
    public static boolean isValidAweme(Aweme aweme) {
        if (aweme != null && aweme.aid != null) {
            if (!aweme.isAd() && !aweme.isLive()
                    && !aweme.isPhotoMode()) {
                AwemeStatus status = aweme.status;
                return status != null && status.privateStatus == 0;
            }
        }
        return false;
    }

    /**
     * Content level 1 always passes. Any other level, or a null aweme, passes only while the
     * content level check is off.
     */
    public static boolean isContentAllowed(Aweme aweme) {
        if (aweme != null && aweme.contentLevel == 1) {
            return true;
        }
        return !OfflineCacheSwitchGate.isContentLevelCheckOn();
    }

    /**
     * aweme and its statistics must both be non-null.
     */
    public static double computeScoreOf(Aweme aweme) {
        return computeEngagementScore(
            aweme.statistics.playCount,
            aweme.statistics.diggCount,
            aweme.statistics.shareCount,
            aweme.statistics.downloadCount,
            aweme.statistics.commentCount
        );
    }
}
