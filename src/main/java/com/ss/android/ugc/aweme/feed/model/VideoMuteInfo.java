package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether a post's sound is muted, and whether that is for a copyright violation.
 */
public class VideoMuteInfo implements Serializable {
    @SerializedName("is_mute")
    public boolean isMute;
    @SerializedName("is_copyright_violation")
    public boolean isCopyrightViolation;
}
