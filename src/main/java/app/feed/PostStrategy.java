package app.feed;

/** The runtime records of type "post" (the posts). */
public final class PostStrategy extends RecordListStrategy {
    public PostStrategy() {
        super("post");
    }
}
