package app.feed;

/**
 * Work handed to a player to run on its own thread (queued as a player message).
 */
public interface MessageTask extends Runnable {
}
