/*
 * Result type that carries one untyped value as a JsonValue.
 */
package app.feed;

public final class ApiResult extends JsonValue {
    public Object value;
}
