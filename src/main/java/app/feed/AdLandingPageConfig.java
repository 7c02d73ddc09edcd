/*
 * Gson model of landing-page jump rules. It holds a pause list, switches with allow and intercept
 * lists for automatic and click-driven jumps, and a click-jump interval with its tip text. List
 * and string fields stay null when their keys are missing.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AdLandingPageConfig implements Serializable {
    @SerializedName("ad_landing_page_pause_list")
    public List<String> pauseList;
    /**
     * Starts true. The class has a default constructor, so Gson runs this initializer and keeps
     * true when the JSON lacks the key.
     */
    @SerializedName("ad_landing_page_auto_jump_control_enabled")
    public boolean autoJumpControlEnabled = true;
    @SerializedName("ad_landing_page_auto_jump_allow_list")
    public List<String> autoJumpAllowList;
    @SerializedName("ad_splash_landing_page_auto_jump_allow_list")
    public List<String> splashAutoJumpAllowList;
    @SerializedName("ad_landing_page_auto_jump_intercept_list")
    public List<String> autoJumpInterceptList;
    /**
     * Same default as the auto-jump switch: true unless the JSON sets it.
     */
    @SerializedName("ad_landing_page_click_jump_control_enabled")
    public boolean clickJumpControlEnabled = true;
    @SerializedName("ad_landing_page_click_jump_allow_list")
    public List<String> clickJumpAllowList;
    /**
     * Defaults to 0 when the key is absent.
     */
    @SerializedName("ad_landing_page_click_jump_interval")
    public int clickJumpInterval;
    @SerializedName("ad_landing_page_click_jump_interval_tips")
    public String clickJumpIntervalTips;
}
