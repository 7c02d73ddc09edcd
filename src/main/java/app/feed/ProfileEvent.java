package app.feed;

/** The state a profile list shows (loading, refreshed, empty, error...): one subclass a kind. */
public abstract class ProfileEvent {
    /** The marker argument keeps the subclasses to this package's own set. */
    public ProfileEvent(byte marker) {
    }
}
