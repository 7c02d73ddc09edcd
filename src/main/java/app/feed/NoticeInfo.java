/*
 * Gson-mapped notice type and creation time, boxed so that missing JSON keys stay null.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class NoticeInfo implements Serializable {
    @SerializedName("type")
    public Integer type;
    @SerializedName("create_time")
    public Long createTime;
}
