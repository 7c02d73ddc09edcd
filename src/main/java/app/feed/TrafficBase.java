/*
 * Declares an abstract base type with no members of its own.
 */
package app.feed;

public abstract class TrafficBase {
}
