package app.feed;

/**
 * Common type of the fields an event is built from, whatever their value type.
 */
public interface TypedFieldBase {
}
