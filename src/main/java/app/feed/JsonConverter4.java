package app.feed;

/**
 * Marker interface for JSON converters.
 */
public interface JsonConverter4 extends Converter {
}
