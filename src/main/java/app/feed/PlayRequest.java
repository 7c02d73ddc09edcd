package app.feed;

import java.util.HashMap;
import java.util.List;

/**
 * What a player is asked to play: its ids, titles, sources, headers and options. Only the ids
 * are required; an item leaves out (null, 0) what it does not have.
 */
public interface PlayRequest {
    String getSourceId();

    String getVideoId();

    /** The id the player tracks the request by: the source id unless the item says otherwise. */
    default String getId() {
        return getSourceId();
    }

    /** "mp3" for audio only. */
    default String getFormat() {
        return null;
    }

    default FeedPreloadPlayConfig getOptions() {
        return null;
    }

    /** The play config: the item's options. */
    default FeedPreloadPlayConfig getPlayConfig() {
        return getOptions();
    }

    default String getTitle() {
        return null;
    }

    default String getSubtitle() {
        return null;
    }

    default String getSourceName() {
        return null;
    }

    default List<SourceUrl> getSourceUrls() {
        return null;
    }

    default HashMap getHeaders() {
        return null;
    }

    default List getExtras() {
        return null;
    }

    /** Where to start, in ms. */
    default long getStartPosition() {
        return 0L;
    }

    default int getPriority() {
        return 0;
    }

    default int getQuality() {
        return 0;
    }
}
