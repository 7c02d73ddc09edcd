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

    /** The creation id of the publish: its id. */
    public String getCreationId() {
        return id;
    }

    /** The publish type the config's service params carry (1 pre-synthesis, 3 and 5 disk resume, 4 pre-upload). */
    public int publishType() {
        return config.context.serviceParams.type;
    }

    /** What the session manager checks before keeping the session: its config. */
    public PublishServiceConfig getSessionData() {
        return config;
    }
}
