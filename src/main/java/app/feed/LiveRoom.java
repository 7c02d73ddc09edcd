package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;
import java.util.List;

/** A live room shown in the feed: its id and the user who hosts it. */
public class LiveRoom implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("owner")
    public User owner;

    // The fields below are filled by LiveRoomHolder.buildRoom from the room's raw data.
    public String title;
    public UrlModel roomCover;
    public UrlModel blurredCover;
    public boolean liveTypeAudio;
    public boolean isThirdParty;
    public boolean isScreenshot;
    public long ownerUserId;
    public String videoFeedTag;
    public String liveReason;
    public RoomStreamUrl stream_url;
    public int autoCover;
    public boolean disablePrePullStream;
    public Object liveEventInfo;
    public Object linkMic;
    public Object warningTag;
    public Object maskLayer;
    /** The owner's scm label (AuthorInfo.scmLabel). */
    public String scmLabel;
    public List<Object> feedRoomTagList;
}
