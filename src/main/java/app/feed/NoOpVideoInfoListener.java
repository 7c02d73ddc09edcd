/*
 * Serves as both an AbstractDataSource and a VideoInfoListener while acting on none of the calls
 * it gets; open, onEvent and onInfo are empty.
 */
package app.feed;

import java.util.Map;

public final class NoOpVideoInfoListener extends AbstractDataSource implements VideoInfoListener {
    /** Gives the engine no source, like the events below it drops. */
    @Override
    public final void open(DataSink dataSink, String url, Map<String, Object> params) {
    }

    @Override
    public final void onEvent(DataSink dataSink, String str, Map<String, Object> map) {
    }

    @Override
    public final void onInfo(Map<String, String> map) {
    }

    /**
     * Reports false for every PreloadStatus, including null, without reading it.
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
