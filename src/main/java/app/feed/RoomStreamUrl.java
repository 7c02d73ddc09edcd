package app.feed;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The stream URL of a built LiveRoom, copied by LiveRoomHolder.buildRoom from the raw stream URL
 * (the lists and maps are shared, not copied); sdkParams are those of the default quality.
 */
public class RoomStreamUrl implements Serializable {
    public long sid;
    public int provider;
    public String rtmp_push_url;
    public String rtmp_pull_url;
    public List<String> mCandidateResolutionList;
    public String mDefaultResolution;
    public Map<String, String> mFlvPullUrlMap;
    public String sdkParams;
    public LiveCoreSdkData liveCoreSDKData;
    public LiveStreamUrlExtra liveStreamUrlExtra;
}
