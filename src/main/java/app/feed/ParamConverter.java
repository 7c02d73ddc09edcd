package app.feed;

/**
 * Marker interface for parameter converters.
 */
public interface ParamConverter extends Converter {
}
