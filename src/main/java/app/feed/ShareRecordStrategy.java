package app.feed;

/** The runtime records of type "share" (sharing videos). */
public final class ShareRecordStrategy extends RecordListStrategy {
    public ShareRecordStrategy() {
        super("share");
    }
}
