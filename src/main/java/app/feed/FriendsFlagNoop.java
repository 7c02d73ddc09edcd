/*
 * Shared, field-less RelationResultBase instance; it carries no data beyond its type.
 */
package app.feed;

public final class FriendsFlagNoop implements RelationResultBase {
    public static final FriendsFlagNoop INSTANCE = new FriendsFlagNoop();
}
