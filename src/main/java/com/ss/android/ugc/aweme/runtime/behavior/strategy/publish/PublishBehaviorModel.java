package com.ss.android.ugc.aweme.runtime.behavior.strategy.publish;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a publish as the runtime behaviour log keeps it: when, which publish, what
 * happened at which stage ("SN", "AK", "UP", "CA"...), and the error code and message if any.
 */
public class PublishBehaviorModel {
    @SerializedName("time_stamp")
    public final long timeStamp;
    @SerializedName("publish_id")
    public final String publishId;
    @SerializedName("type")
    public final PublishBehaviorType type;
    @SerializedName("stage")
    public final String stage;
    @SerializedName("code")
    public final String code;
    @SerializedName("message")
    public final String message;

    public PublishBehaviorModel(long timeStamp, String publishId, PublishBehaviorType type, String stage, String code, String message) {
        this.timeStamp = timeStamp;
        this.publishId = publishId;
        this.type = type;
        this.stage = stage;
        this.code = code;
        this.message = message;
    }
}
