package app.feed;

/**
 * Plain stand-in for the player kit's prepare callback type: the player stores the one it is given
 * for its subtitle stage; no member of it is called here.
 */
public interface PrepareCallback {
}
