package app.feed;

import java.util.Map;

/**
 * Drops all events and info maps.
 */
public final class NoOpVideoInfoListener extends AbstractDataSource implements VideoInfoListener {
    @Override
    public final void onEvent(DataSink dataSink, String str, Map<String, Object> map) {
    }

    @Override
    public final void onInfo(Map<String, String> map) {
    }

    /**
     * Always false, whatever the preload status.
     */
    @Override
    public final boolean onFetchedVideoInfo(PreloadStatus preloadStatus) {
        return false;
    }

    @Override
    public final String toString() {
        return null;
    }
}
