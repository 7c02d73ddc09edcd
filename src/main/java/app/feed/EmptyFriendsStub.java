/*
 * An empty final class with no fields, methods or behavior.
 */
package app.feed;

public final class EmptyFriendsStub {}
