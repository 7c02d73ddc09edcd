package app.feed;

/**
 * The kind of media a player config is for.
 */
public enum PlayerExperimentMediaType {
    VIDEO
}
