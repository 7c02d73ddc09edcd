package app.feed;

/**
 * Marker interface for value encoders.
 */
public interface ValueEncoder extends Converter {
}
