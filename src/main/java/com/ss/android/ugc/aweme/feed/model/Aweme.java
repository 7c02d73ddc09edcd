package com.ss.android.ugc.aweme.feed.model;

import app.feed.AwemeBubbleInfo;
import app.feed.OfflineStatistics;
import app.feed.PhotoModePost;
import app.feed.SurveyState;
import app.feed.VideoMaskInfo;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;
import com.ss.android.ugc.aweme.feed.model.repost.UpvotePreloadStruct;
import com.ss.android.ugc.aweme.feed.model.repost.UpvoteReason;
import com.ss.android.ugc.aweme.feed.model.search.CommentSuggestWordList;
import com.ss.android.ugc.aweme.model.ClientText;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One item of a feed: a video, a photo post, a live room or an ad, with its author, music,
 * counters, status and the client-side state that the feed keeps on it.
 */
public class Aweme implements Serializable {
    /** awemeType of a live room. */
    public static final int TYPE_LIVE = 101;
    /** awemeType of a photo-mode post. */
    public static final int TYPE_PHOTO_MODE = 150;
    /** awemeType of the fake item that carries a search rs card. */
    public static final int TYPE_RS_CARD = 9995;

    @SerializedName("aweme_id")
    public String aid;

    @SerializedName("aweme_type")
    public int awemeType;

    @SerializedName("desc")
    public String desc;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("author")
    public User author;

    /** The friend who shared this item into the feed, when there is one. */
    @SerializedName("sharer")
    public User sharer;

    @SerializedName("video")
    public Video video;

    @SerializedName("music")
    public Music music;

    @SerializedName("aweme_raw_ad")
    public AwemeRawAd awemeRawAd;

    @SerializedName("is_ads")
    public boolean isAds;

    @SerializedName("statistics")
    public AwemeStatistics statistics;

    @SerializedName("status")
    public AwemeStatus status;

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("share_info")
    public ShareInfo shareInfo;

    @SerializedName("text_extra")
    public List<TextExtraStruct> textExtra;

    @SerializedName("original_client_text")
    public ClientText originalClientText;

    @SerializedName("desc_language")
    public String descLanguage;

    @SerializedName("photo_mode_image_info")
    public PhotoModePost photoModeImageInfo;

    @SerializedName("title")
    public String title;

    @SerializedName("is_top")
    public int isTop;

    @SerializedName("user_digged")
    public int userDigg;

    @SerializedName("collect_stat")
    public int collectStatus;

    @SerializedName("duet_setting")
    public int duetSetting;

    @SerializedName("item_comment_settings")
    public int itemCommentSetting;

    @SerializedName("cmt_swt")
    public boolean cmtSwt;

    public boolean canPlay = true;

    @SerializedName("is_vr")
    public boolean isVr;

    @SerializedName("content_level")
    public int contentLevel;

    @SerializedName("log_pb")
    public ImprWrapper logPb;

    @SerializedName("feed_log_pb")
    public String feedLogPb;

    @SerializedName("request_id")
    public String requestId;

    @SerializedName("video_labels")
    public List<AwemeLabelModel> videoLabels;

    @SerializedName("hybrid_label")
    public List<AwemeHybridLabelModel> hybridLabels;

    @SerializedName("interaction_stickers")
    public List<InteractStickerStruct> interactStickerStructs;

    @SerializedName("aweme_acl")
    public AwemeACLShare awemeACLShareInfo;

    @SerializedName("bubble_info")
    public AwemeBubbleInfo bubbleInfo;

    @SerializedName("upvote_reason")
    public UpvoteReason upvoteReason;

    @SerializedName("upvote_preload_struct")
    public UpvotePreloadStruct upvotePreloadStruct;

    @SerializedName("video_reply_info")
    public VideoReplyStruct videoReplyStruct;

    @SerializedName("video_control")
    public VideoControl videoControl;

    @SerializedName("anchors")
    public List<AnchorCommonStruct> anchors;

    @SerializedName("aweme_repost_data")
    public AwemeRepostData awemeRepostData;

    @SerializedName("interact_permission")
    public InteractPermission interactPermission;

    @SerializedName("comment_suggest_word_list")
    public CommentSuggestWordList commentSuggestWordList;

    @SerializedName("marketplace_info")
    public MarketplaceContext mMarketplaceInfo;

    @SerializedName("commerce_info")
    public AwemeCommerceStruct commerceInfo;

    @SerializedName("room_feed_cell_struct")
    public RoomFeedCellStruct mRoomFeedCellStruct;

    @SerializedName("ad_comment_struct")
    public CommentStruct adCommentStruct;

    @SerializedName("content_classification_mask_info")
    public VideoMaskInfo contentClassificationMaskInfo;

    @SerializedName("video_detail_notice")
    public String videoDetailNotice;

    @SerializedName("video_detail_notice_bottom")
    public String videoDetailNoticeBottom;

    @SerializedName("has_promote_entry")
    public Integer hasPromoteEntry;

    @SerializedName("promote_toast_key")
    public String promoteToastKey;

    @SerializedName("with_promotional_music")
    public boolean withPromotionalMusic;

    /**
     * The clip of the music the item uses, in the units the music page takes (0 for unset). The
     * music cover click passes them to the music page as music_begin_time and music_end_time
     * (ShareUrlBuilder.buildMusicUrl).
     */
    @SerializedName("music_begin_time")
    public int musicBeginTime;

    @SerializedName("music_end_time")
    public int musicEndTime;

    @SerializedName("item_distribute_source")
    public String itemDistributeSource;

    @SerializedName("item_source_category")
    public int mItemSourceCategory;

    @SerializedName("share_platform")
    public String sharePlatform;

    @SerializedName("extra")
    public String extra;

    @SerializedName("ocr_location")
    public String ocrLocation;

    @SerializedName("log_info")
    public Map<String, String> logInfo = new java.util.HashMap<>();

    // Client-side state, never sent by the server.
    public transient String transDesc;
    public transient CharSequence ellipsizeDesc;
    public transient CharSequence processedDesc;
    public transient CharSequence ellipsizeTransDesc;
    public transient int transDescLines;
    public transient int awemeCacheType = -1;
    public transient int awemeCacheSceneType;
    /** Local file a cached video plays from, set when the feed comes from the download cache. */
    public transient String mdlVideoPath;
    public transient int awemePosition;
    public transient boolean isReferralFakeAweme;
    public transient SurveyState surveyState;
    public transient OfflineStatistics offlineStatistics;
    public transient Object inflowRsData;

    /** The live room an item of the feed stands for. */
    public static class RoomFeedCellStruct implements Serializable {
        @SerializedName("room")
        public app.feed.LiveRoom room;

        public app.feed.LiveRoom getRoomInfo() {
            return room;
        }

        public app.feed.LiveRoom getLiveRoom() {
            return room;
        }
    }

    /** The impression id of the request that brought the item. */
    public static class ImprWrapper implements Serializable {
        @SerializedName("impr_id")
        public String imprId;
    }

    public String getAid() {
        return aid;
    }

    public Video getVideo() {
        return video;
    }

    public Music getMusic() {
        return music;
    }

    public AwemeACLShare getAwemeACLShareInfo() {
        return awemeACLShareInfo;
    }

    public CommentStruct getAdCommentStruct() {
        return adCommentStruct;
    }

    public VideoMaskInfo getContentClassificationMaskInfo() {
        return contentClassificationMaskInfo;
    }

    public String getVideoDetailNoticeBottom() {
        return videoDetailNoticeBottom;
    }

    public String getExtraParams() {
        return extra;
    }

    public String getOcrLocation() {
        return ocrLocation;
    }

    public String getAuthorUid() {
        return author == null ? "" : author.uid;
    }

    public String getSecAuthorUid() {
        return author == null ? null : author.secUid;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public CharSequence getEllipsizeDesc() {
        return ellipsizeDesc;
    }

    public void setEllipsizeDesc(CharSequence ellipsizeDesc) {
        this.ellipsizeDesc = ellipsizeDesc;
    }

    public CharSequence getProcessedDesc() {
        return processedDesc;
    }

    public void setProcessedDesc(CharSequence processedDesc) {
        this.processedDesc = processedDesc;
    }

    public boolean isAd() {
        return isAds;
    }

    public boolean isLive() {
        return awemeType == TYPE_LIVE;
    }

    public boolean isPhotoMode() {
        return awemeType == TYPE_PHOTO_MODE || photoModeImageInfo != null;
    }

    public boolean isImage() {
        return isPhotoMode();
    }

    public boolean isRs() {
        return awemeType == TYPE_RS_CARD;
    }

    public boolean isTop() {
        return isTop == 1;
    }

    public boolean isLike() {
        return userDigg == 1;
    }

    public boolean isCollected() {
        return collectStatus == 1;
    }

    public boolean isDelete() {
        return status != null && status.isDelete;
    }

    public boolean isProhibited() {
        return status != null && status.isProhibited;
    }

    public boolean isPrivate() {
        return status != null && status.privateStatus == 1;
    }

    /** True while the item is under review, so its review notice is shown. */
    public boolean shouldShowReviewStatus() {
        return status != null && status.reviewResult != null && status.reviewResult.reviewStatus == 1;
    }

    public boolean isMarketplace() {
        return mMarketplaceInfo != null && mMarketplaceInfo.itemMarketplace != null
                && mMarketplaceInfo.itemMarketplace == 1;
    }

    /** Whether the signed-in user is the author. */
    public boolean isOwn() {
        return app.feed.AwemeOwnerChecker.isOwnAweme(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Aweme)) {
            return false;
        }
        return aid != null && aid.equals(((Aweme) o).aid);
    }

    @Override
    public int hashCode() {
        return aid == null ? 0 : aid.hashCode();
    }

    /** A deep copy made through the item's JSON form, so the copy shares no objects with this one. */
    @Override
    public Aweme clone() {
        com.google.gson.Gson gson = com.ss.android.ugc.aweme.utils.GsonHolder.getInstance().getGson();
        return gson.fromJson(gson.toJson(this), Aweme.class);
    }
}
