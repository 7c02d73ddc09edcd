package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The log_pb block of a server response: the impression id that event logs carry as impr_id.
 */
public class LogPbBean implements Serializable {
    @SerializedName("impr_id")
    public String imprId;
}
