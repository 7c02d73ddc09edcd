package app.feed;

/** The runtime records of type "publish" (publishing a post). */
public final class PublishStrategy extends RecordListStrategy {
    public PublishStrategy() {
        super("publish");
    }
}
