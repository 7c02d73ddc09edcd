package app.feed;

/** An add-on handed to the video engine, which it keeps for its plays. */
public interface EngineExtension {
}
