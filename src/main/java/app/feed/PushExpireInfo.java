/*
 * Gson-mapped expiry data: a type, a message string and a length in seconds. The constructor sets
 * them to zero and null before Gson fills them.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PushExpireInfo implements Serializable {

    @SerializedName("type")
    public final int type;

    @SerializedName("message")
    public final String message;

    @SerializedName("expire_seconds")
    public final long expireSeconds;

    public PushExpireInfo() {
        this.type = 0;
        this.message = null;
        this.expireSeconds = 0L;
    }
}
