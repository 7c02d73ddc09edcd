/*
 * Pairs a value with a class object for T or a subtype.
 */
package app.feed;

public final class TypedHolder<T> {
    public Class<? extends T> type;
    public T value;
}
