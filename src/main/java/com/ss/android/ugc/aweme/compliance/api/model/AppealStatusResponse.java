package com.ss.android.ugc.aweme.compliance.api.model;

import app.feed.PopButton;
import app.feed.TextWithInlineLinks;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

/**
 * The account's ban and appeal state: the status, the kind of ban and its length in seconds, and
 * the popup shown about it (title, text with links, appeal page, buttons).
 */
public class AppealStatusResponse extends BaseResponse {
    @SerializedName("status")
    public int status;

    @SerializedName("ban_type")
    public int banType;

    @SerializedName("ban_time")
    public long banTime;

    @SerializedName("appeal_type")
    public int appealType;

    @SerializedName("pop_title")
    public String popTitle;

    @SerializedName("pop_content")
    public String popContent;

    @SerializedName("pop_content_with_url")
    public TextWithInlineLinks popContentWithUrl;

    @SerializedName("appeal_url")
    public String appealUrl;

    @SerializedName("button_list")
    public List<PopButton> buttonList;

    public AppealStatusResponse() {
    }

    public AppealStatusResponse(int status, int banType, long banTime, int appealType, String popTitle,
                                String popContent, TextWithInlineLinks popContentWithUrl, String appealUrl,
                                List<PopButton> buttonList) {
        this.status = status;
        this.banType = banType;
        this.banTime = banTime;
        this.appealType = appealType;
        this.popTitle = popTitle;
        this.popContent = popContent;
        this.popContentWithUrl = popContentWithUrl;
        this.appealUrl = appealUrl;
        this.buttonList = buttonList;
    }
}
