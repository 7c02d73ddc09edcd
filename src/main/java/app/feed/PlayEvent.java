package app.feed;

/** An event of a play session that PlayInfoCache records for a playable. */
public interface PlayEvent {
}
