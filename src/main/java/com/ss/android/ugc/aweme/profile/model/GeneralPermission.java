package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the server lets others do with a user. mFollowToast says how a follow is met: 1 stops it
 * with a panel, 2 to 4 show a sheet first; mShareProfileToast is the toast shown with a shared
 * profile.
 */
public class GeneralPermission implements Serializable {
    @SerializedName("follow_toast")
    public int mFollowToast;
    @SerializedName("share_profile_toast")
    public String mShareProfileToast;
}
