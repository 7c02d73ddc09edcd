package app.feed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A play item built from a PlayConfig: its ids are the builder's tag, its url list the urls of its
 * source tasks, and its options the builder's muted/audio flags. What it does not have is null or 0.
 */
public class PlayRequestImpl implements PlayItem {
    public final PlayConfig config;
    public final List<SourceTask> tasks;
    public final List<Object> extras;

    public PlayRequestImpl(PlayConfig config, List<SourceTask> tasks, List<Object> extras) {
        this.config = config;
        this.tasks = tasks;
        this.extras = extras;
    }

    private String tag() {
        return config.builder != null ? config.builder.tag : null;
    }

    @Override
    public String getAid() {
        return tag();
    }

    @Override
    public String getSourceId() {
        return tag();
    }

    @Override
    public String getVideoId() {
        return tag();
    }

    @Override
    public String getSceneId() {
        return null;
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
        PlayOptions options = getConfig();
        return options.audioOnly ? "mp3" : null;
    }

    @Override
    public List<String> getUrlList() {
        List<String> urls = new ArrayList<>();
        for (SourceTask task : tasks) {
            urls.addAll(task.source.urls);
        }
        return urls;
    }

    @Override
    public List<String> getBackupUrls() {
        return null;
    }

    @Override
    public List<SourceUrl> getSources() {
        return null;
    }

    @Override
    public List<SourceUrl> getSourceUrls() {
        return null;
    }

    @Override
    public List<SourceUrl> getBitrateSources() {
        return null;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return null;
    }

    @Override
    public PlayOptions getConfig() {
        PlayOptions options = new PlayOptions();
        PlayOptionsBuilder builder = config.builder != null ? config.builder.options : null;
        if (builder != null) {
            options.muted = builder.config.isMuted;
            options.audioOnly = builder.config.isAudio && !builder.config.isVideo;
        }
        return options;
    }

    @Override
    public List getExtras() {
        return extras;
    }

    @Override
    public double getPlayScale() {
        return 0;
    }

    @Override
    public int getCacheMode() {
        return 0;
    }

    @Override
    public int getExtraFlag() {
        return 0;
    }
}
