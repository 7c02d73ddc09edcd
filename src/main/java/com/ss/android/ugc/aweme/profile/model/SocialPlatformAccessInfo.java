package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

/**
 * The access token state of a social platform, for the app that holds the token.
 */
public class SocialPlatformAccessInfo {
    @SerializedName("access_token_app")
    public Integer accessTokenApp;

    @SerializedName("token_status")
    public Integer tokenStatus;
}
