package app.feed;

/** What the video engine is told about one engine of a group, by that engine's key. */
public interface EngineGroupEntry {
}
