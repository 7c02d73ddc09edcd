/*
 * RelationResultBase variant carrying one immutable enabled flag set at construction.
 */
package app.feed;

public final class FriendsOption implements RelationResultBase {
    public final boolean enabled;

    public FriendsOption(boolean enabled) {
        this.enabled = enabled;
    }
}
