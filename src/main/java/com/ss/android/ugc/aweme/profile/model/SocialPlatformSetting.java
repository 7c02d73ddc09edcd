package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The setting of one social platform (1 contacts, 2 Facebook): whether syncing is on, and the
 * access token state, for the platform and for each app that holds a token.
 */
public class SocialPlatformSetting {
    @SerializedName("social_platform")
    public int socialPlatform;

    @SerializedName("sync_status")
    public boolean syncStatus;

    @SerializedName("access_info")
    public SocialPlatformAccessInfo accessInfo;

    @SerializedName("all_access_info")
    public List<SocialPlatformAccessInfo> allAccessInfo;
}
