/*
 * Generic marker interface with no methods; a type satisfies it by declaring it.
 */
package app.feed;

public interface Marker4<T> {
}
