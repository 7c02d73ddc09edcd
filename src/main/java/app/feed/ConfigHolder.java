package app.feed;

import org.json.JSONObject;

/**
 * Holds the per-request JSON settings of a player: SimPlayerBase hands its holder to the engine and
 * to the play sessions, and reads a request's settings back by its id before prepare.
 */
public interface ConfigHolder {
    /** The settings kept for the request with this id, or null when none are kept. */
    JSONObject getConfig(String requestId);
}
