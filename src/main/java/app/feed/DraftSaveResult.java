package app.feed;

/** The outcome of saving a draft: the id of the row it was saved under. */
public final class DraftSaveResult {
    public final long id;

    public DraftSaveResult(long id) {
        this.id = id;
    }
}
