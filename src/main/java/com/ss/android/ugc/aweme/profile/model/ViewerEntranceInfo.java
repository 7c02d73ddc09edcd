package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether the profile may show the entrance to the list of its viewers.
 */
public class ViewerEntranceInfo implements Serializable {
    @SerializedName("can_show_entrance")
    public boolean canShowEntrance;

    /** How many viewers the user has not seen yet. */
    @SerializedName("un_read_viewer_count")
    public int unReadViewerCount;
}
