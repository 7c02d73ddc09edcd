package feed;

/** The feed player's state, as handed to an item's listener. */
public class PlayerStatus {
}
