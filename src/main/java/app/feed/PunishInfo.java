/*
 * Gson model of a punishment record. punishTypeId and duration are boxed, so a missing key leaves
 * them null, while violationUid falls back to 0.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 处罚信息
 */
public final class PunishInfo implements Serializable {
    @SerializedName(value = "punish_id")
    public String punishId;

    @SerializedName(value = "punish_reason")
    public String punishReason;

    @SerializedName(value = "punish_type")
    public String punishType;

    @SerializedName(value = "punish_type_id")
    public Integer punishTypeId;

    @SerializedName(value = "violation_uid")
    public long violationUid;

    /**
     * 禁播时长
     */
    @SerializedName(value = "duration")
    public Long duration;
}
