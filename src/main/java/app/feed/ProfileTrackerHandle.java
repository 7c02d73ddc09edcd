package app.feed;

/** The tracker of one profile page, as the native tracker hands it out. */
public interface ProfileTrackerHandle {
}
