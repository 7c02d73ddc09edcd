package app.feed;

import java.util.Map;

/**
 * Where the player engine gets its media from: open hands the engine the url (and the options of
 * the play in params), addParams adds this source's fields to the play's report.
 */
public interface PlayerDataSource {
    void open(DataSink dataSink, String url, Map<String, Object> params);

    void addParams(Map<String, String> params);

    /** Prepares the engine to play url: the same as open. */
    default void prepare(DataSink dataSink, String url, Map<String, Object> params) {
        open(dataSink, url, params);
    }

    /** An engine event with its info map, for sources that listen to the engine. */
    default void onEvent(DataSink dataSink, String event, Map<String, Object> info) {
    }

    default void onInfo(Map<String, String> info) {
    }
}
