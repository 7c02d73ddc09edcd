/*
 * Empty final class with no members, state or behaviour.
 */
package app.feed;

public final class EmptyHolder3 {
}
