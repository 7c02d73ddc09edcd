package app.feed;

/** The runtime records of type "storage" (the storage state). */
public final class StorageStrategy extends RecordListStrategy {
    public StorageStrategy() {
        super("storage");
    }
}
