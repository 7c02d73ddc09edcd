/*
 * Result type carrying one mutable text string as a JsonValue.
 */
package app.feed;

public final class StringResult extends JsonValue {
    public String text;
}
