package app.feed;

/** The runtime records of type "record" (recording videos). */
public final class RecordStrategy extends RecordListStrategy {
    public RecordStrategy() {
        super("record");
    }
}
