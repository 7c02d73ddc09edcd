package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The share settings the server hands out: which platforms the share panel lists, which are muted
 * or take GIFs, and the share actions and command patterns. Absent keys leave a list null.
 */
public class ShareSettingResponse {
    @SerializedName("share_platforms")
    public List<ShareConfigItem> sharePlatforms;

    @SerializedName("command_patterns")
    public List<Object> commandPatterns;

    @SerializedName("share_gif_platforms")
    public List<ShareConfigItem> shareGifPlatforms;

    @SerializedName("share_actions")
    public List<Object> shareActions;

    @SerializedName("muted_share_platforms")
    public List<ShareConfigItem> mutedSharePlatforms;
}
