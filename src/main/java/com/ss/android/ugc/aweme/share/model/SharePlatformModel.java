package com.ss.android.ugc.aweme.share.model;

import app.feed.HighlightState;
import app.feed.SharePlatform;

/** One share target on the share panel: its app, platform, label and icons, and whether it is greyed out. */
public final class SharePlatformModel {
    public final String packageName;
    public final SharePlatform key;
    public final String label;
    public final String iconUrl;
    public boolean disabled;
    public final HighlightState highlightState;
    public final String grayUrl;
    /** The user a direct-message target shares to; empty otherwise. */
    public final String shareToUid;

    public SharePlatformModel(String packageName, SharePlatform key, String label, String iconUrl, boolean disabled,
            HighlightState highlightState, String grayUrl, String shareToUid) {
        this.packageName = packageName;
        this.key = key;
        this.label = label;
        this.iconUrl = iconUrl;
        this.disabled = disabled;
        this.highlightState = highlightState;
        this.grayUrl = grayUrl;
        this.shareToUid = shareToUid;
    }
}
