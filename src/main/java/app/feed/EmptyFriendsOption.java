package app.feed;

/**
 * Result that carries no data.
 */
public final class EmptyFriendsOption implements RelationResultBase {
}
