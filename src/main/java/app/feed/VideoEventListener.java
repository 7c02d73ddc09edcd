package app.feed;

/** Hears the video events of a feed page's items. */
public interface VideoEventListener {
}
