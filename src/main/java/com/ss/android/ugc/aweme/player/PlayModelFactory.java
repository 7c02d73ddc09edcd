package com.ss.android.ugc.aweme.player;

import app.feed.PlayItem;
import app.feed.PlayOptions;
import app.feed.SourceUrl;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BitRate;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the player's item for a feed video: its play address as the main source, its bit rate
 * variants as bitrate sources, the page's play event params and the play options (start
 * position and the like).
 */
public final class PlayModelFactory {
    private PlayModelFactory() {
    }

    public static PlayItem create(Aweme aweme, Map<String, Object> params, PlayOptions options) {
        return new AwemePlayItem(aweme, params, options != null ? options : new PlayOptions());
    }

    /** A feed video as the player sees it. */
    public static final class AwemePlayItem implements PlayItem {
        public final Aweme aweme;
        /** The play event params of the page that asked to play it. */
        public final Map<String, Object> params;
        public final PlayOptions options;

        public AwemePlayItem(Aweme aweme, Map<String, Object> params, PlayOptions options) {
            this.aweme = aweme;
            this.params = params;
            this.options = options;
        }

        private VideoUrlModel playAddr() {
            Video video = aweme.video;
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
            return options.sceneId;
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
            Video video = aweme.video;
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
            return options;
        }

        @Override
        public double getPlayScale() {
            Video video = aweme.video;
            return video != null ? video.videoLength / 1000.0 : 0.0;
        }

        @Override
        public int getCacheMode() {
            return options.cacheEnabled ? 1 : 0;
        }

        @Override
        public int getExtraFlag() {
            return 0;
        }

        @Override
        public long getStartPosition() {
            return options.startPosition;
        }
    }

    /** One address of a video, with its bit rate details when it is a bit rate variant. */
    public static final class UrlSource implements SourceUrl {
        public final UrlModel model;
        public final BitRate bitRate;

        public UrlSource(UrlModel model, BitRate bitRate) {
            this.model = model;
            this.bitRate = bitRate;
        }

        @Override
        public String getUrl() {
            return model.urlList != null && !model.urlList.isEmpty() ? model.urlList.get(0) : null;
        }

        @Override
        public String getUri() {
            return model.uri;
        }

        @Override
        public int getWidth() {
            return model.width;
        }

        @Override
        public int getHeight() {
            return model.height;
        }

        @Override
        public List<String> getUrlList() {
            return model.urlList != null ? model.urlList : Collections.emptyList();
        }

        @Override
        public long getSize() {
            return model.size;
        }

        @Override
        public int getType() {
            return 0;
        }

        @Override
        public String getFormat() {
            return null;
        }

        @Override
        public String getKey() {
            return model.uri;
        }
    }
}
