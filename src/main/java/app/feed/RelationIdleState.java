/*
 * A final class without members, so it carries no state.
 */
package app.feed;

public final class RelationIdleState {}
