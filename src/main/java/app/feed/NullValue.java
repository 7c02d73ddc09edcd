/*
 * JSON value variant for null; it carries no data.
 */
package app.feed;

public final class NullValue extends JsonValue {
}
