package app.feed;

/** A listener of the effect player, as the broadcaster keeps them. */
public interface PlayerEventBase extends PlayerEventListener {
}
