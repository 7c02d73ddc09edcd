/*
 * Holds one cached video: its id, the decoded video model and its JSON text, download and
 * verification metadata, video file state, the user's action flags and engagement counts. The
 * first constructor builds an item from a live model and sets fresh-download defaults. The second
 * rebuilds one from the text of each table column and leaves the model null, so readers decode the
 * JSON later. toString gives a one-line log summary.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.utils.GsonHolder;

public final class OfflineAwemeItem {
    public String awemeId;
    /**
     * Decoded model; null after the string constructor until a reader such as OfflineFeedManager
     * fills it from awemeData.
     */
    public Aweme aweme;
    /**
     * JSON form of aweme, as stored in the aweme_data column.
     */
    public String awemeData;
    public String sourceType;
    public long downloadTime;
    public int contentLevel;
    /**
     * Stored in the is_pass_check column; -1 when the string constructor gets no value.
     */
    public int passCheckStatus;

    public long lastVerifyTime;
    /**
     * Copied into OfflineStatistics when the feed serves this item.
     */
    public int usageCount;

    public String awemeLogPb;

    /**
     * Compared with the current user id when the feed decides whether to rewrite share links.
     */
    public String profileUserId;

    /**
     * Set to 1 by the model constructor; 0 from a blank column.
     */
    public int videoStatus;
    public String videoType;
    public String videoFileId;
    public String videoFilePath;
    /**
     * Fraction downloaded; the model constructor sets 1.0.
     */
    public double videoDownloadProgress;
    /**
     * Video size in bytes, passed on to OfflineStatistics by the feed; 0 from a blank column.
     */
    public long videoTotalBytes;

    public boolean isFavorite;
    public boolean isLiked;
    public boolean isShared;
    public boolean isDownloaded;

    public boolean isFinished;
    /** Watched to the end. */
    public boolean isCompleted;
    /** The item's place among the cached items; higher ranks come first. */
    public int rank;
    /** When the item was last shared, in milliseconds since the epoch. */
    public long shareTime;
    public boolean isFinishedInOffline;
    public boolean isPlayedInOffline;

    public long playCount;
    public long likeCount;
    public long shareCount;
    public long downloadCount;
    public long commentCount;
    /**
     * Computed from the five counts by the model constructor; the string constructor reads it back
     * as stored and does not recompute it.
     */
    public double score;
    public long firstViewTime;
    public int transmissionCount;

    /**
     * Used when a video is cached from a live model. Time fields come from the caller, and now
     * becomes lastVerifyTime. The video file fields, first view time and transmission count take
     * fixed starting values.
     */
    public OfflineAwemeItem(String awemeId, Aweme aweme, String awemeData,
                            String sourceType, long downloadTime,
                            int contentLevel, int passCheckStatus, long now,
                            int usageCountDefault,

                            String awemeLogPb, String profileUserId,

                            String videoType, String videoFileId, long videoTotalBytes,
                            boolean isFavorite, boolean isLiked, boolean isShared,
                            boolean isDownloaded,

                            boolean isFinished,        // is_finished
                            boolean isFinishedInOffline, // is_finished_in_offline
                            boolean isPlayedInOffline,   // is_played_in_offline

                            long playCount, long likeCount,
                            long shareCount, long downloadCount, long commentCount) {
        this.contentLevel = -1;
        this.passCheckStatus = -1;
        this.videoTotalBytes = -1;
        this.awemeId = awemeId;
        this.aweme = aweme;
        // With no JSON given, the model is serialized with the shared Gson; any Throwable leaves
        // awemeData null rather than failing construction.
        if (awemeData == null) {
            try {
                awemeData = GsonHolder.getInstance().getGson().toJson(aweme, Aweme.class);
            } catch (Throwable ignore) {
                awemeData = null;
            }
        }
        this.awemeData = awemeData;
        this.sourceType = sourceType;
        this.downloadTime = downloadTime;
        this.contentLevel = contentLevel;
        this.passCheckStatus = passCheckStatus;
        this.lastVerifyTime = now;
        this.usageCount = usageCountDefault;
        this.awemeLogPb = awemeLogPb;
        this.profileUserId = profileUserId;
        // A new item starts with status 1, full progress and no file path, whatever the download
        // arguments were.
        this.videoStatus = 1;
        this.videoType = videoType;
        this.videoFileId = videoFileId;
        this.videoFilePath = null;
        this.videoDownloadProgress = 1.0;
        this.videoTotalBytes = videoTotalBytes;
        this.isFavorite = isFavorite;
        this.isLiked = isLiked;
        this.isShared = isShared;
        this.isDownloaded = isDownloaded;
        this.isFinished = isFinished;
        this.isFinishedInOffline = isFinishedInOffline;
        this.isPlayedInOffline = isPlayedInOffline;
        this.playCount = playCount;
        this.likeCount = likeCount;
        this.shareCount = shareCount;
        this.downloadCount = downloadCount;
        this.commentCount = commentCount;
        // Score is derived from the counts passed in, via OfflineModeHelper.
        this.score = OfflineModeHelper.computeEngagementScore(
                playCount, likeCount, shareCount, downloadCount, commentCount);
        this.firstViewTime = 0;
        this.transmissionCount = 0;
    }

    // ---------- 从各列的字符串值构造 ----------
    public OfflineAwemeItem(String awemeId, String awemeData, String sourceType,
                            String downloadTime,
                            String contentLevel, String passCheckStatus,
                            String lastVerifyTime, String usageCount,

                            String awemeLogPb, String profileUserId,

                            String videoStatus, String videoType, String videoFileId,
                            String videoFilePath,
                            String videoDownloadProgress, String videoTotalBytes,

                            String isFavorite, String isLiked, String isShared,
                            String isDownloaded,

                            String isFinished, String isFinishedInOffline, String isPlayedInOffline,

                            String playCount, String likeCount, String shareCount,
                            String downloadCount, String commentCount,

                            String score, String firstViewTime, String transmissionCount) {
        // Each numeric column follows the same rule: null or empty text gives the default,
        // otherwise the text is parsed. Text that isn't a number throws NumberFormatException out
        // of the constructor. The defaults are 0 except for contentLevel and passCheckStatus,
        // which fall back to -1.
        this.contentLevel = -1;
        this.passCheckStatus = -1;
        this.videoTotalBytes = -1;
        this.awemeId = awemeId;
        // The model stays null; the JSON in awemeData is decoded only when a reader needs it.
        this.aweme = null;
        this.awemeData = awemeData;
        this.sourceType = sourceType;
        // Example: "1700" parses to 1700, while "" or null gives 0.
        this.downloadTime =
                (downloadTime == null || downloadTime.length() == 0)
                        ? 0L : Long.parseLong(downloadTime);
        this.contentLevel =
                (contentLevel == null || contentLevel.length() == 0)
                        ? -1 : Integer.parseInt(contentLevel);
        this.passCheckStatus =
                (passCheckStatus == null || passCheckStatus.length() == 0)
                        ? -1 : Integer.parseInt(passCheckStatus);
        this.lastVerifyTime =
                (lastVerifyTime == null || lastVerifyTime.length() == 0)
                        ? 0 : Long.parseLong(lastVerifyTime);
        this.usageCount =
                (usageCount == null || usageCount.length() == 0)
                        ? 0 : Integer.parseInt(usageCount);
        this.awemeLogPb = awemeLogPb;
        this.profileUserId = profileUserId;
        this.videoStatus =
                (videoStatus == null || videoStatus.length() == 0)
                        ? 0 : Integer.parseInt(videoStatus);
        this.videoType = videoType;
        this.videoFileId = videoFileId;
        this.videoFilePath = videoFilePath;
        // Progress and score are parsed as doubles, e.g. "0.5" gives 0.5.
        this.videoDownloadProgress =
                (videoDownloadProgress == null || videoDownloadProgress.length() == 0)
                        ? 0.0 : Double.parseDouble(videoDownloadProgress);
        this.videoTotalBytes =
                (videoTotalBytes == null || videoTotalBytes.length() == 0)
                        ? 0 : Long.parseLong(videoTotalBytes);
        // Boolean.parseBoolean is true only for the text "true" in any case; null, "1" or anything
        // else reads as false.
        this.isFavorite = Boolean.parseBoolean(isFavorite);
        this.isLiked = Boolean.parseBoolean(isLiked);
        this.isShared = Boolean.parseBoolean(isShared);
        this.isDownloaded = Boolean.parseBoolean(isDownloaded);
        this.isFinished = Boolean.parseBoolean(isFinished);
        this.isFinishedInOffline = Boolean.parseBoolean(isFinishedInOffline);
        this.isPlayedInOffline = Boolean.parseBoolean(isPlayedInOffline);
        this.playCount =
                (playCount == null || playCount.length() == 0)
                        ? 0 : Long.parseLong(playCount);
        this.likeCount =
                (likeCount == null || likeCount.length() == 0)
                        ? 0 : Long.parseLong(likeCount);
        this.shareCount =
                (shareCount == null || shareCount.length() == 0)
                        ? 0 : Long.parseLong(shareCount);
        this.downloadCount =
                (downloadCount == null || downloadCount.length() == 0)
                        ? 0 : Long.parseLong(downloadCount);
        this.commentCount =
                (commentCount == null || commentCount.length() == 0)
                        ? 0 : Long.parseLong(commentCount);
        this.score =
                (score == null || score.length() == 0)
                        ? 0.0 : Double.parseDouble(score);
        this.firstViewTime =
                (firstViewTime == null || firstViewTime.length() == 0)
                        ? 0 : Long.parseLong(firstViewTime);
        this.transmissionCount =
                (transmissionCount == null || transmissionCount.length() == 0)
                        ? 0 : Integer.parseInt(transmissionCount);
    }

    /**
     * Summarises ids, source, usage, timings, content checks, and the video file id, type and
     * size. It then lists the action flags tagged A- and the counts and score tagged B-. The JSON
     * body, log payload, file path and download progress are left out, and the text ends with a
     * trailing ", ".
     */
    @Override
    public final String toString() {
        return "data##id: " + awemeId +

                ",  src: " + sourceType +


                ",  usageCount: " + usageCount +
                ",  downloadTime: " + downloadTime +

                ",  contentLevel: " + contentLevel +
                ",  isPassCheck: " + passCheckStatus +
                ",  lastVerifyTime: " + lastVerifyTime +


                ",  firstViewTime: " + firstViewTime +

                ",  videoFileId: " + videoFileId +
                ",  videoType: " + videoType +

                ",  videoTotalBytes: " + videoTotalBytes +


                ",  A-Favorite: " + isFavorite +
                ", A-Like: " + isLiked + ", A-Shared: " + isShared +
                ", A-Downloaded: " + isDownloaded +

                ", A-Finished: " + isFinished +
                ", A-FinishedInOffline: " + isFinishedInOffline +
                ", A-PlayedInOffline: " + isPlayedInOffline +


                ", B-PlayCnt: " + playCount + ", B-LikeCnt: " + likeCount
                + ", B-ShareCnt: " + shareCount + ", B-DownloadCnt: " + downloadCount
                + ", B-CommentCnt: " + commentCount + ", B-Score: " + score +
                ", B-transmissionCount: " + transmissionCount
                + ", ";
    }
}
