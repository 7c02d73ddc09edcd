package com.ss.android.ugc.aweme.specact.settings;

import com.google.gson.annotations.SerializedName;

/**
 * The ut_touch_point_setting setting: whether the touch points of the special activity are on.
 */
public final class TouchPointSettingParam {
    @SerializedName("enable")
    public boolean enable;
}
