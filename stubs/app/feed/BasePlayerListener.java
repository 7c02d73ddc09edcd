package app.feed;

/**
 * Plain stand-in for the player kit's listener type a BasePlayer holds; no member of it is called
 * here.
 */
public interface BasePlayerListener {
}
