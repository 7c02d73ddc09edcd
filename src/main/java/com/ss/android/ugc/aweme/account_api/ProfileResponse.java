package com.ss.android.ugc.aweme.account_api;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** The profile API's answer: its status (0 for success) and the user, kept as raw JSON. */
public class ProfileResponse {
    @SerializedName("status_code")
    public int status_code;
    @SerializedName("status_msg")
    public String status_msg;
    @SerializedName("user")
    public JsonObject user;
}
