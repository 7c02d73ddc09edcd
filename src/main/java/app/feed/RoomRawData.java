package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

/**
 * The raw live room data that comes with a feed item (LiveRoomHolder's "rawdata" string);
 * LiveRoomHolder.buildRoom makes a LiveRoom of it. Parts whose shape the app never reads
 * (event info, link mic, warning tag, mask layer, room tags) are kept as Gson parsed them.
 */
public class RoomRawData implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("owner")
    public AuthorInfo owner;
    @SerializedName("owner_user_id")
    public long ownerUserId;
    @SerializedName("title")
    public String title;
    @SerializedName("cover")
    public UrlModel roomCover;
    @SerializedName("blurred_cover")
    public UrlModel blurredCover;
    @SerializedName("live_type_audio")
    public boolean liveTypeAudio;
    @SerializedName("live_type_third_party")
    public boolean isThirdParty;
    @SerializedName("live_type_screenshot")
    public boolean isScreenshot;
    @SerializedName("video_feed_tag")
    public String videoFeedTag;
    @SerializedName("live_reason")
    public String liveReason;
    @SerializedName("stream_url")
    public RawStreamUrl stream_url;
    @SerializedName("auto_cover")
    public int autoCover;
    @SerializedName("disable_pre_pull_stream")
    public boolean disablePrePullStream;
    @SerializedName("live_event_info")
    public Object liveEventInfo;
    @SerializedName("link_mic")
    public Object linkMic;
    @SerializedName("warning_tag")
    public Object warningTag;
    @SerializedName("mask_layer")
    public Object maskLayer;
    @SerializedName("feed_room_tags")
    public List<Object> feedRoomTagList;
}
