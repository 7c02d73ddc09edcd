/*
 * Turns a feed item's raw live room payload into a LiveRoom and caches it. buildRoom first
 * rewrites rawData's stream_url in place, grouping pull URLs and SDK params by quality name and
 * rebuilding the SDK quality list. It then copies those values and the other payload fields into a
 * new RoomStreamUrl, User and LiveRoom. The room field doubles as the cache.
 */
package app.feed;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.StringJsonAdapterFactory;

import java.io.Serializable;

public class LiveRoomHolder implements Serializable {
    /**
     * Raw payload read through StringJsonAdapterFactory. buildRoom both reads it and writes
     * derived maps back into its stream_url.
     */
    @SerializedName(value = "rawdata")
    @JsonAdapter(value = StringJsonAdapterFactory.class)
    public RoomRawData rawData;

    public LiveRoom room;

    /**
     * Returns the cached room when it has a positive id and an owner, and otherwise builds one
     * from rawData. Returns null when rawData is null or any exception is thrown.
     */
    public final LiveRoom buildRoom() {
        try {
            LiveRoom liveRoom = this.room;
            // A built room with an id of 0 or less fails this check, so such a room is rebuilt
            // from rawData on every call.
            if (liveRoom != null && liveRoom.id > 0 && liveRoom.owner != null) {
                return this.room;
            }
            if (rawData != null) {
                //预处理 StreamUrl
                if (rawData.stream_url != null) {
                    RawStreamUrl streamUrl = rawData.stream_url;
                    // The derived fields are reset first so each rebuild starts empty, instead of
                    // keeping names left by an earlier call.
                    streamUrl.qualityUrlMap.clear();
                    streamUrl.qualitySdkParamsMap.clear();
                    streamUrl.defaultQualityName = null;
                    streamUrl.firstQualityName = null;
                    // 按候选分辨率整理清晰度名称对应的拉流地址和 SDK 参数
                    if (streamUrl.candidateResolution != null && streamUrl.resolutionNameMap != null && streamUrl.flvPullUrlMap != null) {
                        // A resolution with no quality name or no FLV URL is skipped. A missing
                        // SDK params map still stores the quality, with null params.
                        for (String resolution : streamUrl.candidateResolution) {
                            String qualityName = streamUrl.resolutionNameMap.get(resolution);
                            if (qualityName != null) {
                                String pullUrl = streamUrl.flvPullUrlMap.get(resolution);
                                if (pullUrl != null) {
                                    String sdkParams = streamUrl.flvPullSdkParamsMap == null ? null : streamUrl.flvPullSdkParamsMap.get(resolution);
                                    streamUrl.qualityUrlMap.put(qualityName, pullUrl);
                                    streamUrl.qualitySdkParamsMap.put(qualityName, sdkParams);
                                    // Example: candidates [hd, sd] named HD and SD, with default
                                    // sd. The hd pass sets both default and first to HD; the sd
                                    // pass matches defaultResolution and replaces the default with
                                    // SD. If defaultResolution never matches, the default stays
                                    // the first stored name.
                                    if (resolution.equals(streamUrl.defaultResolution)) {
                                        streamUrl.defaultQualityName = qualityName;
                                    } else if (streamUrl.defaultQualityName == null) {
                                        streamUrl.defaultQualityName = qualityName;
                                    }
                                    if (streamUrl.firstQualityName == null) {
                                        streamUrl.firstQualityName = qualityName;
                                    }
                                }
                            }
                        }
                    }
                    // 没有可用清晰度时回退到 rtmp 拉流地址
                    if (streamUrl.qualityUrlMap.isEmpty() && !TextUtils.isEmpty(streamUrl.rtmp_pull_url)) {
                        // Reached only when no candidate produced a URL. The RTMP URL is then
                        // stored as the single quality, named default, which is both the first and
                        // the default quality.
                        streamUrl.defaultQualityName = "default";
                        streamUrl.firstQualityName = streamUrl.defaultQualityName;
                        streamUrl.qualityUrlMap.put(streamUrl.defaultQualityName, streamUrl.rtmp_pull_url);
                        streamUrl.qualitySdkParamsMap.put(streamUrl.defaultQualityName, streamUrl.rtmpPullSdkParams);
                    }
                    if (rawData.stream_url.liveCoreSdkData != null) {
                        RawStreamUrl sdkStreamUrl = rawData.stream_url;
                        sdkStreamUrl.defaultSdkQuality = null;
                        sdkStreamUrl.firstSdkQuality = null;
                        sdkStreamUrl.sdkQualityList.clear();
                        if (sdkStreamUrl.liveCoreSdkData != null) {
                            if (!CollectionUtils.isEmpty(sdkStreamUrl.liveCoreSdkData.getQualityList())) {
                                for (LiveCoreSdkQuality quality : sdkStreamUrl.liveCoreSdkData.getQualityList()) {
                                    sdkStreamUrl.sdkQualityList.add(quality);
                                    if (sdkStreamUrl.firstSdkQuality == null) {
                                        sdkStreamUrl.firstSdkQuality = quality;
                                    }
                                }
                            }
                            sdkStreamUrl.defaultSdkQuality = sdkStreamUrl.liveCoreSdkData.getDefaultQuality();
                            // When no qualities are listed, the list holds only the default
                            // quality, which also becomes the first.
                            if (sdkStreamUrl.sdkQualityList.isEmpty()) {
                                sdkStreamUrl.firstSdkQuality = sdkStreamUrl.defaultSdkQuality;
                                sdkStreamUrl.sdkQualityList.add(sdkStreamUrl.defaultSdkQuality);
                            }
                        }
                    }
                }

                // Everything below reads the normalized stream_url, so it must run after the steps
                // above.
                RoomRawData data = rawData;
                LiveRoom room1 = new LiveRoom();
                RoomStreamUrl roomStreamUrl = new RoomStreamUrl();
                if (data.stream_url != null) {
                    roomStreamUrl.liveCoreSDKData = data.stream_url.liveCoreSdkData;
                    LiveStreamUrlExtra extra;
                    // An empty LiveStreamUrlExtra, with its field defaults, stands in when the
                    // payload has none, so the extra is never null when stream_url exists.
                    if (data.stream_url == null || (extra = data.stream_url.liveStreamUrlExtra) == null) {
                        extra = new LiveStreamUrlExtra();
                    }
                    roomStreamUrl.liveStreamUrlExtra = extra;
                    roomStreamUrl.mCandidateResolutionList = data.stream_url.candidateResolution;
                    roomStreamUrl.mDefaultResolution = data.stream_url.defaultResolution;
                    roomStreamUrl.mFlvPullUrlMap = data.stream_url.flvPullUrlMap;
                    roomStreamUrl.provider = data.stream_url.provider;
                    roomStreamUrl.rtmp_pull_url = data.stream_url.rtmp_pull_url;
                    roomStreamUrl.rtmp_push_url = data.stream_url.rtmp_push_url;
                    roomStreamUrl.sid = data.stream_url.id;
                    String sdkParams;
                    // Takes the params stored under the default quality name chosen above. In the
                    // earlier example that is sd's params; after the RTMP fallback it is
                    // rtmpPullSdkParams.
                    if (data.stream_url != null) {
                        String qualityName = data.stream_url.defaultQualityName;
                        if (data.stream_url != null) {
                            sdkParams = data.stream_url.qualitySdkParamsMap.get(qualityName);
                        } else {
                            sdkParams = null;
                        }
                    } else {
                        sdkParams = null;
                    }
                    roomStreamUrl.sdkParams = sdkParams;
                }
                // The owner is always a User, even an empty one when the payload has no owner, so
                // a room with a positive id passes the cache check on the next call.
                User user = new User();
                if (data.owner != null) {
                    // Numeric ids become strings, so 0 becomes "0".
                    user.uid = String.valueOf(data.owner.id);
                    user.secUid = data.owner.secUid;
                    user.shortId = String.valueOf(data.owner.shortId);
                    user.nickname = data.owner.nickname;
                    user.avatarLarger = data.owner.avatarLarge;
                    user.avatarMedium = data.owner.avatarMedium;
                    user.avatarThumb = data.owner.avatarThumb;
                    user.secret = data.owner.secret;
                    if (data.owner.followInfo != null) {
                        user.setFollowStatus((int) data.owner.followInfo.followStatus);
                    }
                    user.uniqueId = data.owner.displayId;
                }
                room1.id = data.id;
                room1.owner = user;
                room1.title = data.title;
                room1.roomCover = data.roomCover;
                room1.blurredCover = data.blurredCover;
                room1.liveTypeAudio = data.liveTypeAudio;
                room1.isThirdParty = data.isThirdParty;
                room1.isScreenshot = data.isScreenshot;
                room1.ownerUserId = data.ownerUserId;
                room1.videoFeedTag = data.videoFeedTag;
                room1.liveReason = data.liveReason;
                room1.stream_url = roomStreamUrl;
                room1.autoCover = data.autoCover;
                room1.disablePrePullStream = data.disablePrePullStream;
                room1.liveEventInfo = data.liveEventInfo;
                room1.linkMic = data.linkMic;
                room1.warningTag = data.warningTag;
                room1.maskLayer = data.maskLayer;
                room1.scmLabel = data.owner != null ? data.owner.scmLabel : null;
                room1.feedRoomTagList = data.feedRoomTagList;
                // this.room is replaced only after every copy has succeeded. An exception before
                // this line leaves the previous value in place.
                this.room = room1;
                return room1;
            }
        } catch (Exception e) {
        }
        // Reached when rawData is null or the build threw. The exception is discarded.
        return null;
    }
}
