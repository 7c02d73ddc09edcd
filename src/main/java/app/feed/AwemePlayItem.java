package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BitRate;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.aweme.player.PlayModelFactory.UrlSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A feed video as the player sees it: its play address as the main source, its bit rate
 * variants as bitrate sources, the page's play event params and the options the play was
 * requested with.
 */
public final class AwemePlayItem implements PlayItem {
    public final Aweme aweme;
    /** Fresh options, read where the play was requested without any. */
    public final PlayOptions defaultOptions;
    public final Video video;
    /** The options the play was requested with; null when the caller gave none. */
    public final PlayOptions config;
    /** The play event params of the page that asked to play it. */
    public final Map<String, ?> params;

    public AwemePlayItem(Aweme aweme, PlayOptions defaultOptions, Video video, PlayOptions config,
            Map<String, ?> params) {
        this.aweme = aweme;
        this.defaultOptions = defaultOptions;
        this.video = video;
        this.config = config;
        this.params = params;
    }

    private PlayOptions options() {
        return config != null ? config : defaultOptions;
    }

    private VideoUrlModel playAddr() {
        return video != null ? video.playAddr : null;
    }

    @Override
    public String getAid() {
        return aweme.aid;
    }

    @Override
    public String getSourceId() {
        VideoUrlModel addr = playAddr();
        if (addr == null) {
            return aweme.aid;
        }
        return addr.sourceId != null && !addr.sourceId.isEmpty() ? addr.sourceId : addr.uri;
    }

    @Override
    public String getVideoId() {
        VideoUrlModel addr = playAddr();
        return addr != null ? addr.uri : null;
    }

    @Override
    public String getSceneId() {
        return options().sceneId;
    }

    @Override
    public String getFormat() {
        return null;
    }

    @Override
    public int getBusinessType() {
        return 0;
    }

    @Override
    public String getMediaType() {
        return "video";
    }

    @Override
    public List<String> getUrlList() {
        VideoUrlModel addr = playAddr();
        return addr != null && addr.urlList != null ? addr.urlList : Collections.emptyList();
    }

    @Override
    public List<String> getBackupUrls() {
        return Collections.emptyList();
    }

    @Override
    public List<SourceUrl> getSources() {
        VideoUrlModel addr = playAddr();
        List<SourceUrl> sources = new ArrayList<>();
        if (addr != null) {
            sources.add(new UrlSource(addr, null));
        }
        return sources;
    }

    @Override
    public List<SourceUrl> getSourceUrls() {
        return getSources();
    }

    @Override
    public List<SourceUrl> getBitrateSources() {
        List<SourceUrl> sources = new ArrayList<>();
        if (video != null && video.bitRate != null) {
            for (BitRate rate : video.bitRate) {
                if (rate != null && rate.playAddr != null) {
                    sources.add(new UrlSource(rate.playAddr, rate));
                }
            }
        }
        return sources;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return null;
    }

    @Override
    public PlayOptions getConfig() {
        return config;
    }

    @Override
    public double getPlayScale() {
        return video != null ? video.videoLength / 1000.0 : 0.0;
    }

    @Override
    public int getCacheMode() {
        return options().cacheEnabled ? 1 : 0;
    }

    @Override
    public int getExtraFlag() {
        return 0;
    }

    @Override
    public long getStartPosition() {
        return options().startPosition;
    }
}
