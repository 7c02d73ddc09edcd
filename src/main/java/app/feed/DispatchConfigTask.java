package app.feed;

import org.json.JSONObject;

/**
 * Base of the URL-dispatch rules and actions that are set up from one JSON entry of the dispatch
 * config. (app.feed.Task is the asynchronous task with listeners; this is not it.)
 */
public abstract class DispatchConfigTask {

    /**
     * Reads this entry of the dispatch config; returns false when the entry is rejected.
     */
    public abstract boolean parseConfig(JSONObject config, String key, long version);

    /**
     * Reads the fields every entry of the dispatch config may carry, before a subclass reads its
     * own. No such common field is known, so nothing is read here; a subclass keeps what it
     * needs in its own parseConfig.
     */
    public void parseBaseConfig(JSONObject config) {
    }
}
