package app.feed;

/** A hook a caller attaches to a player; the players here accept it and keep nothing. */
public interface PlayerHook {
}
