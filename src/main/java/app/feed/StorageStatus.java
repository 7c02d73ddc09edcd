package app.feed;

/** The state of the shared storage that recordings are written to. */
public enum StorageStatus {
    OK,
    NOT_WRITABLE,
    NO_AVAILABLE_SIZE
}
