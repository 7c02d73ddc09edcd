/*
 * Declares an empty final class that holds no state and offers no behavior.
 */
package app.feed;

public final class EmptyImHolder {
}
