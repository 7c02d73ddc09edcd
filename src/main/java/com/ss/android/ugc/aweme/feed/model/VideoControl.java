package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a post's player bar behaves: showProgressBar 2 shows it, draftProgressBar 1 lets it be
 * dragged; timerStatus says whether a timer may run on it.
 */
public class VideoControl implements Serializable {
    @SerializedName("show_progress_bar")
    public int showProgressBar;
    @SerializedName("draft_progress_bar")
    public int draftProgressBar;
    @SerializedName("timer_status")
    public int timerStatus;
}
