package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stream URL part of a room's raw data. The server fields come first; LiveRoomHolder.buildRoom
 * fills the derived ones (quality name to pull URL and SDK params, the default and first quality
 * names, the SDK quality list) and clears them before each build.
 */
public class RawStreamUrl implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("provider")
    public int provider;
    @SerializedName("rtmp_push_url")
    public String rtmp_push_url;
    @SerializedName("rtmp_pull_url")
    public String rtmp_pull_url;
    @SerializedName("rtmp_pull_url_params")
    public String rtmpPullSdkParams;
    /** Resolution keys in the order they are offered. */
    @SerializedName("candidate_resolution")
    public List<String> candidateResolution;
    @SerializedName("default_resolution")
    public String defaultResolution;
    /** Resolution key to its display (quality) name. */
    @SerializedName("resolution_name")
    public Map<String, String> resolutionNameMap;
    /** Resolution key to its FLV pull URL. */
    @SerializedName("flv_pull_url")
    public Map<String, String> flvPullUrlMap;
    /** Resolution key to the SDK params of its FLV pull URL. */
    @SerializedName("flv_pull_url_params")
    public Map<String, String> flvPullSdkParamsMap;
    @SerializedName("live_core_sdk_data")
    public LiveCoreSdkData liveCoreSdkData;
    @SerializedName("extra")
    public LiveStreamUrlExtra liveStreamUrlExtra;

    // Derived by LiveRoomHolder.buildRoom.
    public final Map<String, String> qualityUrlMap = new HashMap<>();
    public final Map<String, String> qualitySdkParamsMap = new HashMap<>();
    public String defaultQualityName;
    public String firstQualityName;
    public final List<LiveCoreSdkQuality> sdkQualityList = new ArrayList<>();
    public LiveCoreSdkQuality defaultSdkQuality;
    public LiveCoreSdkQuality firstSdkQuality;
}
