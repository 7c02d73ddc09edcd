package com.ss.android.ugc.aweme.base.share;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The share data the server sends with a video or a user: the link to share. */
public class ShareInfo implements Serializable {
    @SerializedName("share_url")
    public String shareUrl;
}
