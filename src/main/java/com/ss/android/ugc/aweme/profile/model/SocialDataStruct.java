package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's social data: one setting per linked platform (contacts, Facebook...), cached as JSON
 * by SocialDataCache.
 */
public class SocialDataStruct {
    @SerializedName("social_platform_settings")
    public List<SocialPlatformSetting> socialPlatformSettings;

    /**
     * True for the default data SocialDataCache stands in when no settings were stored: the real
     * settings still have to come from the network. Not part of the stored JSON.
     */
    public transient boolean needsNetwork;

    public SocialDataStruct() {
    }

    public SocialDataStruct(List<SocialPlatformSetting> socialPlatformSettings, boolean needsNetwork) {
        this.socialPlatformSettings = socialPlatformSettings;
        this.needsNetwork = needsNetwork;
    }
}
