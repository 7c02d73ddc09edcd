/*
 * Gson model of a notification message, mapping the JSON keys count, msg_id and notify_group to
 * fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class NotifyMessage {
    @SerializedName("count")
    public int count;
    @SerializedName("msg_id")
    public String msgId;
    @SerializedName("notify_group")
    public int notifyGroup;
}
