package app.feed;

/** A preload kept in the queue of timed preloads. */
public class PreloadTimeRecord extends PreloadItem {
}
