package player;

/**
 * One bitrate selection of a source, as kept by VideoSessionManager and reported as JSON with the
 * first-frame play event.
 */
public final class SelectRecord {
}
