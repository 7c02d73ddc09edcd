/*
 * Adds no members; StringSliceKt's inherited statics are reachable under this name.
 */
package app.feed;

public final class StringSliceFacade extends StringSliceKt {
}
