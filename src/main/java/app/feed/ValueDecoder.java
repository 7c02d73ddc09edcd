package app.feed;

/**
 * Marker interface for value decoders.
 */
public interface ValueDecoder extends Converter {
}
