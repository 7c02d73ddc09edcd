package feed;

/** Why the feed player failed, as handed to an item's listener. */
public class PlayerError {
}
