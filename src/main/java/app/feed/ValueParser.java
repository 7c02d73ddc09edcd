package app.feed;

/**
 * Marker interface for value parsers.
 */
public interface ValueParser extends Converter {
}
