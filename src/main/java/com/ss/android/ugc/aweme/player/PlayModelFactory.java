package com.ss.android.ugc.aweme.player;

import app.feed.AwemePlayItem;
import app.feed.PlayItem;
import app.feed.PlayOptions;
import app.feed.SourceUrl;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BitRate;

import java.util.Collections;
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
        return new AwemePlayItem(aweme, new PlayOptions(), aweme.getVideo(), options, params);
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
