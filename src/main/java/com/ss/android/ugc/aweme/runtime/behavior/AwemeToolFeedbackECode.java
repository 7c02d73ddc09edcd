package com.ss.android.ugc.aweme.runtime.behavior;

import com.google.gson.annotations.SerializedName;

/**
 * One abnormal outcome in a tool feedback report: its error code and message.
 */
public class AwemeToolFeedbackECode {
    @SerializedName("code")
    public final String code;
    @SerializedName("message")
    public final String message;

    public AwemeToolFeedbackECode(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
