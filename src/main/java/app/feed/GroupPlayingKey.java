package app.feed;

/**
 * Asks the player whether the item with the group id in label is the one playing now; false when
 * the player cannot tell.
 */
public final class GroupPlayingKey extends PlayerInfoKey<Boolean> {
    public final String label;

    public GroupPlayingKey(String label) {
        super(false, "group_playing", (byte) 0);
        this.label = label;
    }
}
