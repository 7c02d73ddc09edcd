/*
 * Declares an empty final class with no members or behavior.
 */
package app.feed;

public final class EmptyHolder4 {

}
