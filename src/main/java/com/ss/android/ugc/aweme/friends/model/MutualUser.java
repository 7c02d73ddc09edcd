package com.ss.android.ugc.aweme.friends.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * A mutual friend as shown in an avatar stack: sec uid, nickname and avatars. customCache marks
 * users whose avatars load through the friends image cache.
 */
public class MutualUser implements Serializable {
    @SerializedName("sec_uid")
    public String secUid;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar_thumb")
    public UrlModel avatarThumb;
    @SerializedName("avatar_medium")
    public UrlModel avatarMedium;
    public transient boolean customCache;

    public MutualUser() {
    }

    public MutualUser(String secUid, String nickname, UrlModel avatarThumb) {
        this.secUid = secUid;
        this.nickname = nickname;
        this.avatarThumb = avatarThumb;
    }
}
