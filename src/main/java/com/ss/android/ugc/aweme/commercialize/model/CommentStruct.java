package com.ss.android.ugc.aweme.commercialize.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * The comment area of an ad: the ad's own comment shown at the top of the comment list, with the
 * advertiser's name, avatar and source, and how many comments must be read before its button shows.
 */
public class CommentStruct {
    @SerializedName("avatar_icon")
    public UrlModel avatarIcon;

    @SerializedName("comment_info")
    public String commentInfo;

    @SerializedName("comment_nick_name")
    public String commentNickName;

    /** When the comment was made, in seconds. */
    @SerializedName("comment_time")
    public long commentTime;

    @SerializedName("source")
    public String source;

    @SerializedName("title")
    public String title;

    @SerializedName("mock_count")
    public int mockCount;

    /** 1 when the comment is shown as made by the advertiser, with name and labels. */
    @SerializedName("mock_creator")
    public int mockCreator;

    @SerializedName("show_button_number")
    public int showButtonNumber;
}
