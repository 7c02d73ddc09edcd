/*
 * Holds one feed cache row: the aweme id, the aweme as JSON text and as a lazily parsed Aweme, its
 * source type, video file details, download progress, usage count and ad TTL. Rows read as text go
 * through the all-string constructor and are parsed only when getAweme is first called, while
 * items built from an Aweme serialize it at once. getAweme also stamps a cache type derived from
 * the source and rewrites the u_code parameter of both share URLs from the current user id. The
 * copy constructor re-labels an item with another source.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.math.BigInteger;
import java.util.Locale;

public final class VideoCacheItem {
    /**
     * Process-wide: after FastJson throws once for any item, all later parses go straight to Gson.
     */
    public static volatile boolean fastJsonFailed;

    public String awemeData;

    public Aweme aweme;

    public long cacheTime;

    public boolean hasVideo;

    public String id;

    public String logPb;

    public String source;

    public int usageCount;

    public String videoFileId;

    public String videoFileName;

    public String videoFilePath;

    public double videoDownloadProgress;

    public String videoId;

    /**
     * Constructors leave -1 when no TTL is given.
     */
    public long adTopFeedTtl = -1;

    /**
     * Serializes with Aweme as the declared type and returns null on any error, which leaves
     * awemeData null.
     */
    public static String toJson(Object o) {
        try {
            return GsonHolder.getInstance().getGson().toJson(o, Aweme.class);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Parses only while aweme is null and awemeData is non-empty, so a parsed result is reused and
     * a failed parse is retried on the next call; items built with an Aweme skip the cache type
     * and u_code steps entirely.
     */
    public final Aweme getAweme() {
        String uCode = "0";
        try {
            if (this.aweme == null && !TextUtils.isEmpty(this.awemeData)) {
                String json = this.awemeData;
                Aweme fromJson;
                if (json == null || json.length() == 0) {
                    fromJson = null;
                } else {
                    SystemClock.uptimeMillis();
                    try {
                        // A FastJson failure falls back to Gson for this call and sets
                        // fastJsonFailed; a Gson failure leaves the result null.
                        if (!fastJsonFailed && FeedCacheSettings.isFastJsonEnabled()) {
                            try {
                                fromJson = FastJsonHolder.getInstance().parse(json, Aweme.class);
                            } catch (Throwable th) {
                                fastJsonFailed = true;
                                fromJson = GsonHolder.getInstance().getGson().fromJson(json, Aweme.class);
                            }
                        } else {
                            fromJson = GsonHolder.getInstance().getGson().fromJson(json, Aweme.class);
                        }
                    } catch (Throwable th) {
                        fromJson = null;
                    }
                    SystemClock.uptimeMillis();
                }
                this.aweme = fromJson;
                if (fromJson != null) {
                    // Maps the source to a cache type, -1 for a null or unknown source; for
                    // "feed_cache", no video gives 3, video with usageCount 0 gives 4 and video
                    // with usageCount 3 gives 5.
                    String sourceType = this.source;
                    int awemeCacheType = -1;
                    if (sourceType != null) {
                        switch (sourceType) {
                            case "mdl_cache":
                                awemeCacheType = 6;
                                break;
                            case "mp4_download_reuse":
                                awemeCacheType = 5;
                                break;
                            case "mdl_downloading":
                                awemeCacheType = 9;
                                break;
                            case "mdl_download":
                                awemeCacheType = 7;
                                break;
                            case "mdl_download_reuse":
                                awemeCacheType = 8;
                                break;
                            case "feed_cache":
                                if (!this.hasVideo) {
                                    awemeCacheType = 3;
                                } else if (this.usageCount <= 0) {
                                    awemeCacheType = 4;
                                } else {
                                    awemeCacheType = 5;
                                }
                                break;
                            case "ads_download":
                                awemeCacheType = 10;
                                break;
                            default:
                                break;
                        }
                    }
                    fromJson.awemeCacheType = awemeCacheType;
                }
                // 替换 urlUCode
                Aweme aweme2 = this.aweme;
                if (aweme2 != null) {
                    RequestKey shareUrl = RequestKey.parse(aweme2.shareUrl);
                    RequestKey infoShareUrl = aweme2.shareInfo == null ? null : RequestKey.parse(aweme2.shareInfo.shareUrl);
                    // Does nothing when neither URL parses; a null parse result leaves that URL as
                    // it is.
                    if (!(shareUrl == null && infoShareUrl == null)) {
                        if (shareUrl != null) {
                            shareUrl.queryParameter("u_code");
                        }
                        try {
                            // The user id is rendered in base 23, for example "100" becomes "48"
                            // (4 × 23 + 8); a missing service or id gives "0", and a non-numeric
                            // id throws inside the try, keeping "0".
                            IAccountService service = AccountManager.getAccountService();
                            String userId;
                            if (service == null || (userId = service.getCurUserId()) == null) {
                                userId = "0";
                            }
                            uCode = new BigInteger(userId).toString(23);
                        } catch (Throwable unused) {
                        }
                        if (shareUrl != null) {
                            // Both URLs get the same u_code value.
                            UrlBuilder builder = shareUrl.newBuilder();
                            builder.setQueryParameter("u_code", uCode.toLowerCase(Locale.ROOT));
                            aweme2.shareUrl = builder.build().toString();
                        }
                        if (infoShareUrl != null) {
                            ShareInfo shareInfo = aweme2.shareInfo;
                            UrlBuilder builder = infoShareUrl.newBuilder();
                            builder.setQueryParameter("u_code", uCode.toLowerCase(Locale.ROOT));
                            shareInfo.shareUrl = builder.build().toString();
                        }
                    }
                }
            }
        } catch (Throwable unused2) {
            // Any throw, including one during the URL rewrite, discards the parsed aweme, so this
            // call returns null and the next one parses again.
            this.aweme = null;
        }

        return  this.aweme;
    }

    /**
     * Builds an item from text column values; aweme stays null until getAweme parses awemeData.
     */
    public VideoCacheItem(String id, String awemeData, String cacheTime, String hasVideo, String source, String videoFileId, String logPb, String videoId, String videoFileName, String videoFilePath, String videoDownloadProgress, String usageCount, String adTopFeedTtl) {
        this.id = id;
        this.aweme = null;
        this.awemeData = awemeData;
        this.cacheTime = 0;
        // A null or empty cache time becomes 0; non-numeric text throws NumberFormatException to
        // the caller.
        if(!(cacheTime == null || cacheTime.length() == 0)){
            this.cacheTime = Long.parseLong(cacheTime);
        }
        if (hasVideo != null) {
            // Only "1" sets hasVideo; other numbers leave it false, and non-numeric text throws.
            if (Integer.parseInt(hasVideo) == 1) {
                this.hasVideo = true;
            }
        }
        this.source = source;
        this.videoFileId = videoFileId;
        this.logPb = logPb;
        this.videoId = videoId;
        this.videoFileName = videoFileName;
        this.videoFilePath = videoFilePath;
        int i   = 0;
        if(!(usageCount == null || usageCount.length() ==0 )){
            i = Integer.parseInt(usageCount);
        }
        this.usageCount = i;
        // Progress has no empty check, so it must be numeric text; null or empty input makes
        // parseDouble throw.
        this.videoDownloadProgress = Double.parseDouble(videoDownloadProgress);
        // A missing TTL stays -1.
        long ttl = -1;
        if(!(adTopFeedTtl == null || adTopFeedTtl.length() == 0)){
            ttl = Long.parseLong(adTopFeedTtl);
        }
        this.adTopFeedTtl = ttl;
    }


    /**
     * Arguments in order: id, aweme, cache time, hasVideo, source, video file id, usage count,
     * log_pb, video id, file name, file path, progress, TTL; awemeData is serialized eagerly and
     * the given Aweme is kept as is.
     */
    public VideoCacheItem(String str, Aweme aweme, long j, boolean z, String str2, String str3, int n, String str5, String str6, String str7, String str8, double d, long j2) {
        this.adTopFeedTtl = -1;
        this.id = str;
        this.cacheTime = j;
        this.hasVideo =  z;
        this.source = str2;
        this.videoFileId = str3;
        this.usageCount = n;
        this.logPb = str5;
        this.videoId = str6;
        this.videoFileName = str7;
        this.videoFilePath = str8;
        this.videoDownloadProgress = d;
        this.awemeData = toJson(aweme);
        this.aweme = aweme;
        this.adTopFeedTtl = j2;
    }

    /**
     * Leaves log_pb, video id and the file fields null, progress 0 and TTL -1.
     */
    public VideoCacheItem(String str,Aweme aweme, long j, String str2, String str3) {
        this.adTopFeedTtl = -1;
        this.id = str;
        this.cacheTime = j;
        this.hasVideo = false;
        this.source = str2;
        this.videoFileId = str3;
        this.usageCount = 0;
        this.awemeData = toJson(aweme);
        this.aweme = aweme;
    }

    /**
     * A copy of other stored under another source type.
     */
    public VideoCacheItem(String source, VideoCacheItem other) {
        this.id = other.id;
        this.awemeData = other.awemeData;
        // Shares the same Aweme reference, so changes to the parsed aweme show in both items.
        this.aweme = other.aweme;
        this.cacheTime = other.cacheTime;
        this.hasVideo = other.hasVideo;
        this.source = source;
        this.videoFileId = other.videoFileId;
        this.logPb = other.logPb;
        this.videoId = other.videoId;
        this.videoFileName = other.videoFileName;
        this.videoFilePath = other.videoFilePath;
        this.videoDownloadProgress = other.videoDownloadProgress;
        this.usageCount = other.usageCount;
        this.adTopFeedTtl = other.adTopFeedTtl;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("data");
        sb.append("##");
        sb.append("id: ");
        sb.append(this.id);
        sb.append(",  ");
        sb.append("src: ");
        sb.append(this.source);
        sb.append(",  ");
        sb.append("hasVideo: ");
        sb.append(this.hasVideo);
        sb.append(",  ");
        sb.append("usageCount: ");
        sb.append(this.usageCount);
        sb.append(",  ");
        sb.append("cacheTime: ");
        // Shows the item's age in days; an item cached 36 hours ago prints 1.5d.
        sb.append((((System.currentTimeMillis() - this.cacheTime) + 0) / 86400000.0d));
        sb.append("d");
        sb.append(", ");
        sb.append("videoFileName: ");
        sb.append(this.videoFileName);
        sb.append(",  ");
        sb.append("videoFilePath: ");
        sb.append(this.videoFilePath);
        sb.append(",  ");
        sb.append("videoDownloadProgress: ");
        sb.append(this.videoDownloadProgress);
        sb.append(",  ");
        return sb.toString();
    }
}
