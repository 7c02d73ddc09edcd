package app.feed;

/** The play list a player keeps (FallbackPlayer's PlaylistManager); players without one return null. */
public class PlaylistInfo {
}
