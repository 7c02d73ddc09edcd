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

    public SocialPlatformSetting() {
    }

    /**
     * The form SocialDataCache builds its default settings with: (platform, false, 0, true, null,
     * null). This model has no field for the int and the boolean between the sync status and the
     * access info (nothing in the app reads them), so they are not kept.
     */
    public SocialPlatformSetting(int socialPlatform, boolean syncStatus, int unkeptInt, boolean unkeptFlag,
            SocialPlatformAccessInfo accessInfo, List<SocialPlatformAccessInfo> allAccessInfo) {
        this.socialPlatform = socialPlatform;
        this.syncStatus = syncStatus;
        this.accessInfo = accessInfo;
        this.allAccessInfo = allAccessInfo;
    }
}
