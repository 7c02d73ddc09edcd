/*
 * Generic pair type with no fields or methods; it serves as the value type of binaryPoints.
 */
package app.feed;

public final class OffsetPair<T1, T2> {
}
