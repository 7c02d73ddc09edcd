/*
 * UrlDataSource built from a VideoContext that ignores every event and info map it is sent and
 * returns null from toString.
 */
package app.feed;

import java.util.Map;

public final class NoOpPlayerListener extends UrlDataSource {
    public NoOpPlayerListener(VideoContext context) {
        super(context);
    }

    @Override
    public final void onEvent(DataSink dataSink, String str, Map<String, Object> map) {
    }

    @Override
    public final void onInfo(Map<String, String> map) {
    }

    @Override
    public final String toString() {
        return null;
    }
}
