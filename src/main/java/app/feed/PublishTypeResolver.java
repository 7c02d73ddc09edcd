package app.feed;

/**
 * The step a publish's recover info records for its publish type (SequencePublishScheduler stores
 * it when the recover panel is dismissed). The recover info keeps the type's own number.
 */
public final class PublishTypeResolver {
    private PublishTypeResolver() {
    }

    public static int resolve(int publishType) {
        return publishType;
    }
}
