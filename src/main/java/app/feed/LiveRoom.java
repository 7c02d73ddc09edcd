package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;

/** A live room shown in the feed: its id and the user who hosts it. */
public class LiveRoom implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("owner")
    public User owner;
}
