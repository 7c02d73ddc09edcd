/*
 * Picks a playable URL for a feed item and provides a fixed placeholder item. getPlayUrl walks
 * three address variants in priority order and, for each, falls back to its bit-rate entries
 * before moving on. Whether an address counts as playable is decided entirely by the video's
 * checkVideo.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.feed.model.BitRate;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;

public final class AwemePlayUtils {

    /**
     * Shared placeholder item: aid "invalid", empty bit-rate list, empty cover URIs and a
     * prohibited status. It is one static instance, so any change to it is seen by every user.
     */
    public static final Aweme INVALID_AWEME;

    static {
        Aweme aweme = new Aweme();
        aweme.aid = "invalid";
        Video video = new Video();
        video.bitRate = java.util.Collections.emptyList();
        UrlModel cover = new UrlModel();
        cover.uri = "";
        video.cover = cover;
        UrlModel originCover = new UrlModel();
        originCover.uri = "";
        video.originCover = originCover;
        aweme.video = video;
        AwemeStatus status = new AwemeStatus();
        status.isProhibited = true;
        aweme.status = status;
        INVALID_AWEME = aweme;
    }


    // 依次检查 H264、默认、ByteVC1 地址及其各码率，返回第一个可用的播放地址
    public static final String getPlayUrl(Aweme aweme) {
        // aweme itself must be non-null here, since it is dereferenced before any check.
        Video aweme_video = aweme.video;
        if (aweme_video == null) {
            return null;
        }

        VideoUrlModel[] aweme_url_models = {
                aweme_video.getPlayAddrH264(),
                aweme_video.playAddr,
                aweme_video.playAddrBytevc1
        };

        for (int i = 0; i < aweme_url_models.length; i++) {
            VideoUrlModel awemeUrlModel = aweme_url_models[i];
            // Takes urlList.get(0) only after checkVideo accepted the model, so that check must
            // guarantee a non-empty list.
            if (aweme_video.checkVideo(awemeUrlModel)) {
                return awemeUrlModel.urlList.get(0);
            } else {
                // A null model or one without bit rates is skipped, and the next variant is tried.
                if (awemeUrlModel == null || awemeUrlModel.getBitRate() == null || awemeUrlModel.getBitRate().isEmpty()) {
                    continue;
                } else {
                    // Bit rates are tried in list order, and the first playAddr that checkVideo
                    // accepts wins.
                    for (BitRate bitRate : awemeUrlModel.getBitRate()) {
                        if (aweme_video.checkVideo(bitRate.playAddr)) {
                            return bitRate.playAddr.urlList.get(0);
                        }
                    }
                }
            }
        }
        // Reached when no variant and no bit rate passed the check.
        return null;
    }
}
