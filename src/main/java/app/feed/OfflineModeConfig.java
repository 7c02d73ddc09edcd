/*
 * Gson model of the remote offline mode config, with each field mapped to a snake_case key. The
 * no-argument constructor sets defaults, and those stay in place for any key the JSON lacks.
 * Callers test the enable flags against 1. equals, hashCode and toString all work from one ordered
 * array of field values, which keeps the three consistent with each other.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class OfflineModeConfig {
    /**
     * Defaults to 0, unlike the other enable_source and enable_entrance flags, which default to 1.
     */
    @SerializedName("enable_cache_from_foreground") public final int enableCacheFromForeground;
    /**
     * OfflineCacheSwitchGate compares this with 1. While it is on,
     * OfflineModeHelper.isContentAllowed admits only videos with content level 1.
     */
    @SerializedName("enable_content_level_check") public final int enableContentLevelCheck;
    @SerializedName("enable_entrance_feed_cache_page") public final int enableEntranceFeedCachePage;
    @SerializedName("enable_entrance_network_error_page") public final int enableEntranceNetworkErrorPage;
    @SerializedName("enable_entrance_profile_page") public final int enableEntranceProfilePage;
    @SerializedName("enable_entrance_setting_page") public final int enableEntranceSettingPage;
    @SerializedName("enable_exit_notice") public final int enableExitNotice;
    /**
     * Read by OfflineCacheSwitchGate.isImageCacheEnabled. It defaults on, while video cover
     * caching below defaults off.
     */
    @SerializedName("enable_image_cache_avatar_and_music_cover") public final int enableImageCacheAvatarAndMusicCover;
    @SerializedName("enable_image_cache_video_cover") public final int enableImageCacheVideoCover;
    @SerializedName("enable_source_history_video") public final int enableSourceHistoryVideo;
    @SerializedName("enable_source_silent_download") public final int enableSourceSilentDownload;
    @SerializedName("base_count_of_reuse_history_video") public final int baseCountOfReuseHistoryVideo;
    @SerializedName("base_count_of_reuse_silent_download") public final int baseCountOfReuseSilentDownload;
    @SerializedName("f2f_count_of_share_limit") public final int f2fCountOfShareLimit;
    @SerializedName("f2f_max_count_of_history_video") public final int f2fMaxCountOfHistoryVideo;
    @SerializedName("f2f_max_count_of_history_video_2") public final int f2fMaxCountOfHistoryVideo2;
    @SerializedName("f2f_max_count_of_nearby_share") public final int f2fMaxCountOfNearbyShare;
    @SerializedName("f2f_max_count_of_update") public final int f2fMaxCountOfUpdate;
    @SerializedName("f2f_min_storage") public final int f2fMinStorage;
    @SerializedName("f2f_timeout_days_of_history_video") public final int f2fTimeoutDaysOfHistoryVideo;
    @SerializedName("f2f_timeout_hours_of_nearby_share_read") public final int f2fTimeoutHoursOfNearbyShareRead;
    /**
     * Defaults to 8.
     */
    @SerializedName("max_count_of_silent_download") public final int maxCountOfSilentDownload;
    @SerializedName("min_count_of_entrance_show") public final int minCountOfEntranceShow;
    @SerializedName("request_option_aweme_upload") public final int requestOptionAwemeUpload;
    @SerializedName("request_option_aweme_verify") public final int requestOptionAwemeVerify;
    @SerializedName("request_option_aweme_verify_split") public final int requestOptionAwemeVerifySplit;
    @SerializedName("request_option_offline_feed") public final int requestOptionOfflineFeed;
    @SerializedName("timeout_common") public final int timeoutCommon;
    @SerializedName("timeout_without_verification") public final int timeoutWithoutVerification;
    @SerializedName("video_bitrate_strategy") public final int videoBitrateStrategy;
    /**
     * The only long field; its default is 10000.
     */
    @SerializedName("video_download_timeout") public final long videoDownloadTimeout;
    /**
     * The only String field. This class stores it as given and never parses it.
     */
    @SerializedName("max_count_list_of_storage") public final String maxCountListOfStorage;

    /**
     * These values apply when the object is built directly and for any key that Gson leaves unset,
     * for example a storage list of "0,15,30,60" and 90 for timeoutCommon.
     */
    public OfflineModeConfig() {
        this.enableSourceSilentDownload = 1;
        this.enableSourceHistoryVideo = 1;
        this.enableCacheFromForeground = 0;
        this.enableEntranceNetworkErrorPage = 1;
        this.enableEntranceFeedCachePage = 1;
        this.enableEntranceProfilePage = 1;
        this.enableEntranceSettingPage = 1;
        this.enableExitNotice = 1;
        this.maxCountListOfStorage = "0,15,30,60";
        this.maxCountOfSilentDownload = 8;
        this.minCountOfEntranceShow = 10;
        this.baseCountOfReuseSilentDownload = 3;
        this.baseCountOfReuseHistoryVideo = 3;
        this.videoBitrateStrategy = 0;
        this.videoDownloadTimeout = 10000L;
        this.timeoutCommon = 90;
        this.timeoutWithoutVerification = 7;
        this.enableImageCacheAvatarAndMusicCover = 1;
        this.enableImageCacheVideoCover = 0;
        this.requestOptionAwemeUpload = 2;
        this.requestOptionAwemeVerify = 2;
        this.requestOptionAwemeVerifySplit = 1;
        this.requestOptionOfflineFeed = 3;
        this.enableContentLevelCheck = 1;
        this.f2fMaxCountOfNearbyShare = 180;
        this.f2fMaxCountOfHistoryVideo = 20;
        this.f2fMaxCountOfHistoryVideo2 = 20;
        this.f2fMaxCountOfUpdate = 80;
        this.f2fTimeoutDaysOfHistoryVideo = 7;
        this.f2fTimeoutHoursOfNearbyShareRead = 24;
        this.f2fCountOfShareLimit = 3;
        this.f2fMinStorage = 1;
    }

    /**
     * Boxes all 32 fields in a fixed order. Adding a field needs a new entry here and a %s in the
     * toString pattern, or equality, hashing and text would disagree.
     */
    private Object[] getFieldValues() {
        return new Object[] {
            Integer.valueOf(this.enableSourceSilentDownload),
            Integer.valueOf(this.enableSourceHistoryVideo),
            Integer.valueOf(this.enableCacheFromForeground),
            Integer.valueOf(this.enableEntranceNetworkErrorPage),
            Integer.valueOf(this.enableEntranceFeedCachePage),
            Integer.valueOf(this.enableEntranceProfilePage),
            Integer.valueOf(this.enableEntranceSettingPage),
            Integer.valueOf(this.enableExitNotice),
            this.maxCountListOfStorage,
            Integer.valueOf(this.maxCountOfSilentDownload),
            Integer.valueOf(this.minCountOfEntranceShow),
            Integer.valueOf(this.baseCountOfReuseSilentDownload),
            Integer.valueOf(this.baseCountOfReuseHistoryVideo),
            Integer.valueOf(this.videoBitrateStrategy),
            Long.valueOf(this.videoDownloadTimeout),
            Integer.valueOf(this.timeoutCommon),
            Integer.valueOf(this.timeoutWithoutVerification),
            Integer.valueOf(this.enableImageCacheAvatarAndMusicCover),
            Integer.valueOf(this.enableImageCacheVideoCover),
            Integer.valueOf(this.requestOptionAwemeUpload),
            Integer.valueOf(this.requestOptionAwemeVerify),
            Integer.valueOf(this.requestOptionAwemeVerifySplit),
            Integer.valueOf(this.requestOptionOfflineFeed),
            Integer.valueOf(this.enableContentLevelCheck),
            Integer.valueOf(this.f2fMaxCountOfNearbyShare),
            Integer.valueOf(this.f2fMaxCountOfHistoryVideo),
            Integer.valueOf(this.f2fMaxCountOfHistoryVideo2),
            Integer.valueOf(this.f2fMaxCountOfUpdate),
            Integer.valueOf(this.f2fTimeoutDaysOfHistoryVideo),
            Integer.valueOf(this.f2fTimeoutHoursOfNearbyShareRead),
            Integer.valueOf(this.f2fCountOfShareLimit),
            Integer.valueOf(this.f2fMinStorage)
        };
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a null check.
        if (!(object instanceof OfflineModeConfig)) {
            return false;
        }
        // Hands both value arrays to FormatUtils.arrayEquals, so two default-built configs compare
        // equal.
        return FormatUtils.arrayEquals(((OfflineModeConfig) object).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so this is Arrays.hashCode of the
        // values, and equal configs hash alike.
        return Objects.hash(getFieldValues());
    }

    @Override
    public final String toString() {
        // Values fill the pattern in getFieldValues order.
        String format2 = FormatUtils.format2(
            "OfflineModeConfig:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
            getFieldValues()
        );

        return format2;
    }
}
