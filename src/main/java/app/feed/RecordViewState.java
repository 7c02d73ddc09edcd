package app.feed;

/** The profile whose view was last recorded: a profile's uid is recorded once. */
public final class RecordViewState {
    public String uid;
}
