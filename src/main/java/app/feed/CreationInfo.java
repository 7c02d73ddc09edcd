package app.feed;

import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig;

/**
 * One publish in progress: its id, the config it was started with (swapped when the same id is
 * started again), its state and when it began publishing (-1 until then).
 */
public final class CreationInfo {
    public final String id;
    public PublishServiceConfig config;
    public PublishState state;
    public long startTime = -1L;

    public CreationInfo(String id, PublishServiceConfig config) {
        this.id = id;
        this.config = config;
    }

    public long getPublishStartTime() {
        return startTime;
    }

    public void setPublishStartTime(long time) {
        this.startTime = time;
    }

    /** What the session manager checks before keeping the session: its config. */
    public PublishServiceConfig getSessionData() {
        return config;
    }
}
