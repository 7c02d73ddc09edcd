package app.feed;

/** Told of the changes of a player view's surface. */
public interface SurfaceListener {
}
