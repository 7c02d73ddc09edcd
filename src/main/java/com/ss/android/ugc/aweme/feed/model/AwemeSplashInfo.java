package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The splash an ad item belongs to; empty for ads that are not splash ads. */
public class AwemeSplashInfo implements Serializable {
    @SerializedName("awesome_splash_id")
    public String awesomeSplashId;

    /** How the splash shows in the feed; 2 marks the type whose author card is handled apart. */
    @SerializedName("splash_feed_type")
    public int splashFeedType;
}
