package app.feed;

/** The runtime records of type "draft" (saving and loading drafts). */
public final class DraftStrategy extends RecordListStrategy {
    public DraftStrategy() {
        super("draft");
    }
}
