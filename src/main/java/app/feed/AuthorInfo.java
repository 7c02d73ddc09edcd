/*
 * Gson model of a live room owner. LiveRoomHolder.buildRoom copies its fields into a User, turns
 * id and shortId into strings, and reads followInfo only when it is present.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class AuthorInfo implements Serializable, Cloneable {
    /**
     * 用户id
     */
    @SerializedName(value = "id")
    public long id;
    /**
     * 用户小头像
     */
    @SerializedName(value = "avatar_thumb")
    public UrlModel avatarThumb;
    /**
     * 用户nickname
     */
    @SerializedName(value = "nickname")
    public String nickname;
    @SerializedName(value = "display_id")
    public String displayId;
    @SerializedName(value = "short_id")
    public long shortId;
    @SerializedName(value = "sec_uid")
    public String secUid;
    /**
     * May be absent. Only its follow status is read, and it is narrowed to int.
     */
    @SerializedName(value = "follow_info")
    public FollowInfo followInfo;
    /**
     * 用户大头像
     */
    @SerializedName(value = "avatar_large")
    public UrlModel avatarLarge;
    @SerializedName(value = "avatar_medium")
    public UrlModel avatarMedium;
    @SerializedName(value = "secret")
    public int secret;
    /**
     * Copied onto the built room's scmLabel, not onto the User.
     */
    @SerializedName(value = "scm_label")
    public String scmLabel;
}
