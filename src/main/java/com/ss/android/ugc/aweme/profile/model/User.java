package com.ss.android.ugc.aweme.profile.model;

import app.feed.BluetoothBroadcastConfig;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.music.OriginalMusician;

import java.io.Serializable;
import java.util.List;

/**
 * An account as the server describes it: ids, names, avatars, counters, the relation to the
 * viewer (follow status 0 none, 1 following, 2 mutual, 4 requested), privacy and profile settings.
 */
public class User implements Serializable, Cloneable {
    @SerializedName("uid")
    public String uid;
    @SerializedName("sec_uid")
    public String secUid;
    @SerializedName("short_id")
    public String shortId;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("signature")
    public String signature;
    /** Profile fields shown in bold (name, bio, ...). */
    @SerializedName("bold_fields")
    public List<String> boldFields;
    @SerializedName("avatar_url")
    public String avatarUrl;
    @SerializedName("avatar_thumb")
    public UrlModel avatarThumb;
    @SerializedName("avatar_medium")
    public UrlModel avatarMedium;
    @SerializedName("avatar_larger")
    public UrlModel avatarLarger;
    /** The region the account is registered in, sent with requests as account_region. */
    @SerializedName("account_region")
    public String accountRegion;
    /** The language the user writes in; a post without its own desc language is taken to be in it. */
    @SerializedName("language")
    public String language;

    /** How the viewer follows this user. */
    @SerializedName("follow_status")
    public int followStatus;
    /** How this user follows the viewer. */
    @SerializedName("follower_status")
    public int followerStatus;
    @SerializedName("follower_count")
    public int followerCount;
    @SerializedName("following_count")
    public int followingCount;
    @SerializedName("friend_count")
    public int friendCount;
    @SerializedName("new_follower_count")
    public int newFollowerCount;
    @SerializedName("total_favorited")
    public long totalFavorited;

    /** 1 for a private account. */
    @SerializedName("secret")
    public int secret;
    @SerializedName("is_block")
    public boolean isBlock;
    @SerializedName("is_blocked")
    public boolean isBlocked;
    @SerializedName("is_acquaintance")
    public boolean isAcquaintance;
    @SerializedName("is_accurate_private_account")
    public boolean isAccuratePrivateAccount;
    @SerializedName("is_phone_binded")
    public boolean isPhoneBinded;
    @SerializedName("show_favorite_list")
    public boolean showFavoriteList;
    /** Set on the placeholder author of an ad. */
    @SerializedName("is_ad_fake")
    public boolean isAdFake;
    /** The live room the user is broadcasting in, 0 when not live. */
    @SerializedName("room_id")
    public long roomId;

    @SerializedName("register_time")
    public long registerTime;
    @SerializedName("unique_id_modify_time")
    public long uniqueIdModifyTime;
    @SerializedName("nickname_modify_time")
    public long nicknameModifyTime;
    @SerializedName("accept_private_policy")
    public boolean acceptPrivatePolicy;
    @SerializedName("age_gate_action")
    public int ageGateAction;
    @SerializedName("age_gate_post_action")
    public int ageGatePostAction;
    @SerializedName("age_gate_info")
    public AgeGateInfo ageGateInfo;
    /** When the user passed the age gate; the delete-account alert page gets it as "age_gate_time". */
    @SerializedName("age_gate_time")
    public long ageGateTime;
    @SerializedName("user_mode")
    public int userMode;
    @SerializedName("comment_setting")
    public int commentSetting;

    @SerializedName("custom_verify")
    public String customVerify;
    @SerializedName("enterprise_verify_reason")
    public String enterpriseVerifyReason;
    @SerializedName("verification_type")
    public int verificationType;
    @SerializedName("commerce_user_level")
    public int commerceUserLevel;
    @SerializedName("commerce_user_info")
    public CommerceUserInfo commerceUserInfo;
    @SerializedName("account_type")
    public int accountType;

    @SerializedName("bio_url")
    public String bioUrl;
    @SerializedName("bio_secure_url")
    public String bioSecureUrl;
    @SerializedName("bio_email")
    public String bioEmail;

    @SerializedName("request_id")
    public String requestId;
    @SerializedName("matched_friend")
    public MatchedFriendStruct matchedFriendStruct;
    @SerializedName("share_info")
    public ShareInfo shareInfo;
    @SerializedName("original_musician")
    public OriginalMusician originalMusician;
    @SerializedName("tab_settings")
    public TabSetting tabSetting;
    @SerializedName("general_permission")
    public GeneralPermission mGeneralPermission;
    @SerializedName("viewer_entrance_info")
    public ViewerEntranceInfo viewerEntranceInfo;
    @SerializedName("bluetooth_broadcast_info")
    public BluetoothBroadcastConfig bluetoothBroadcastInfo;
    /** The follow statuses from which this user accepts messages. */
    @SerializedName("can_message_follow_status_list")
    public List<Integer> canMessageFollowStatusList;

    public String getUid() {
        return uid;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isSecret() {
        return secret == 1;
    }

    public boolean isLive() {
        return roomId > 0;
    }

    @Override
    public User clone() {
        try {
            return (User) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Which profile tabs the user shows. */
    public static class TabSetting implements Serializable {
        @SerializedName("private_tab")
        public PrivateTab privateTab;
        @SerializedName("repost_tab")
        public RepostTab repostTab;
    }

    public static class PrivateTab implements Serializable {
        @SerializedName("show_private_tab")
        public boolean showPrivateTab = true;
    }

    /** 1 shows the repost tab to the user itself / to others. */
    public static class RepostTab implements Serializable {
        @SerializedName("show_repost_self")
        public int showRepostSelf;
        @SerializedName("show_repost_other")
        public int showRepostOther;
    }

    public static class CommerceUserInfo implements Serializable {
        @SerializedName("has_promote")
        public boolean hasPromote;
        @SerializedName("promote_pay_type")
        public int promotePayType;
    }
}
