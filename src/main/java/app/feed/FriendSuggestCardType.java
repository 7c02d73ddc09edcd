/*
 * Plain int constants. values() returns a copy, so callers cannot change the shared VALUES array.
 */
package app.feed;

public final class FriendSuggestCardType {
    public static final int FRIEND_SUGGEST_CARD = 1;
    public static final int[] VALUES = {FRIEND_SUGGEST_CARD};

    public static int[] values() {
        return (int[]) VALUES.clone();
    }

    protected FriendSuggestCardType() {
    }
}
