package app.feed;

/**
 * Marker interface for JSON converters; T is the type of value the converter writes as text.
 */
public interface TypedStringifier<T> extends Converter {
}
