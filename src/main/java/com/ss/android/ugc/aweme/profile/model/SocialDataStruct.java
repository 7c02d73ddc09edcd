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
}
