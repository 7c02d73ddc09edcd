package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The state of an item as the server reports it: deleted, banned, private, under review, muted.
 */
public class AwemeStatus implements Serializable {
    @SerializedName("is_delete")
    public boolean isDelete;

    @SerializedName("is_prohibited")
    public boolean isProhibited;

    @SerializedName("allow_comment")
    public boolean allowComment = true;

    /** 1 marks a private item, 0 a public one. */
    @SerializedName("private_status")
    public int privateStatus;

    @SerializedName("in_reviewing")
    public boolean inReviewing;

    @SerializedName("review_result")
    public ReviewResult reviewResult;

    @SerializedName("video_mute_info")
    public VideoMuteInfo videoMuteInfo;

    /** What the review of an item decided, with the notice shown on its cover. */
    public static class ReviewResult implements Serializable {
        /** 1 while the item is under review. */
        @SerializedName("review_status")
        public int reviewStatus;

        @SerializedName("cover_notice")
        public String coverNotice;

        @SerializedName("detail_url")
        public String detailUrl;
    }
}
