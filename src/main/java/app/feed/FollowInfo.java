package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How the viewer follows a live room's owner, as the room data carries it under "follow_info".
 */
public class FollowInfo implements Serializable {
    @SerializedName(value = "follow_status")
    public long followStatus;
}
