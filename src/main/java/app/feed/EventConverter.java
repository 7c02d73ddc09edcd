package app.feed;

/**
 * Marker interface for event converters.
 */
public interface EventConverter extends Converter {
}
