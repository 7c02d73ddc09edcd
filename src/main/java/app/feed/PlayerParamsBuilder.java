package app.feed;

/** Fills a new PlayerParams step by step; params is the result. */
public final class PlayerParamsBuilder {
    public final PlayerParams params = new PlayerParams();

    /** A later call replaces the scene id an earlier one set. */
    public PlayerParamsBuilder sceneId(String sceneId) {
        params.sceneId = sceneId;
        return this;
    }
}
