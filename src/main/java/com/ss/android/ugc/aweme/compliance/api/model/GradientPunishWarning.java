package com.ss.android.ugc.aweme.compliance.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Setting "gradient_punish_warning": the warning level the account has reached for breaking the
 * rules (0 none), the page that explains it, and the text and button of the warning dialog.
 */
public class GradientPunishWarning implements Serializable {
    @SerializedName("warn_type")
    public int warnType;
    @SerializedName("detail_url")
    public String detailUrl;
    @SerializedName("dialog_message")
    public String dialogMessage;
    @SerializedName("dialog_button")
    public String dialogButton;
}
