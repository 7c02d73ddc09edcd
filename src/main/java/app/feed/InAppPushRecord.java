/*
 * Serializable record of one in-app push: a timestamp, a type value and a sender user id. The
 * no-arg constructor yields timestamp 0, user id 0 and the value of InAppPushType.UNKNOWN.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class InAppPushRecord implements Serializable {
    @SerializedName("timestamp")
    public Long timestamp;
    @SerializedName("in_app_push_type")
    public int inAppPushType;
    @SerializedName("from_user_id")
    public long fromUserId;

    public InAppPushRecord() {
        this(Long.valueOf(0L), 0L, InAppPushType.UNKNOWN.value);
    }

    /**
     * The argument order here (timestamp, user id, type) differs from the order in which the
     * fields are declared.
     */
    public InAppPushRecord(Long timestamp, long fromUserId, int inAppPushType) {
        this.timestamp = timestamp;
        this.fromUserId = fromUserId;
        this.inAppPushType = inAppPushType;
    }

}
