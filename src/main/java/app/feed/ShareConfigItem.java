/*
 * Gson model for one platform's share configuration. It covers identity (platform id, name, app
 * id, domain), a numeric share mode with its templates, and the messages, button text, banner
 * image and webview contents shown to the user. Keys absent from the JSON leave strings null and
 * shareMode zero.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ShareConfigItem {
    @SerializedName("command_msg")
    public String commandMsg;
    @SerializedName("confirm_button_text")
    public String confirmButtonText;
    @SerializedName("head_banner_img_url")
    public String headBannerImgUrl;
    @SerializedName("notice_msg_pre")
    public String noticeMsgPre;
    @SerializedName("notify_msg")
    public String notifyMsg;
    @SerializedName("platform_id")
    public String platformId;
    @SerializedName("platform_name")
    public String platformName;
    @SerializedName("share_app_id")
    public String shareAppId;
    @SerializedName("share_domain")
    public String shareDomain;
    @SerializedName("share_mode")
    public int shareMode;
    /**
     * The elements are untyped, so Gson fills them with generic maps, lists, strings or numbers.
     */
    @SerializedName("share_mode_templates")
    public List<Object> shareModeTemplates;
    @SerializedName("subtitle_save")
    public String subtitleSave;
    @SerializedName("subtitle_save_token")
    public String subtitleSaveToken;
    @SerializedName("subtitle_token")
    public String subtitleToken;
    @SerializedName("toast_msg")
    public String toastMsg;
    @SerializedName("webview_content")
    public String webviewContent;
    @SerializedName("webview_content2")
    public String webviewContent2;
    @SerializedName("webview_content_im")
    public String webviewContentIm;

    public ShareConfigItem() {
        super();
    }


}
