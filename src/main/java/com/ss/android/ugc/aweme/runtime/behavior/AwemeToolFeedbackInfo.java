package com.ss.android.ugc.aweme.runtime.behavior;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A tool feedback summary sent as JSON: which tool ("Publish"...), how many items were looked at,
 * how many succeeded and failed, and the codes of the abnormal ones.
 */
public class AwemeToolFeedbackInfo {
    @SerializedName("name")
    public final String name;
    @SerializedName("total")
    public final int total;
    @SerializedName("success")
    public final int success;
    @SerializedName("fail")
    public final int fail;
    @SerializedName("error_codes")
    public final List<AwemeToolFeedbackECode> errorCodes;

    public AwemeToolFeedbackInfo(String name, int total, int success, int fail, List<AwemeToolFeedbackECode> errorCodes) {
        this.name = name;
        this.total = total;
        this.success = success;
        this.fail = fail;
        this.errorCodes = errorCodes;
    }
}
