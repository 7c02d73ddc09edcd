package app.feed;

/** How many shown pushes (ids and times) are remembered; older ones drop out first. */
public final class PushDisplayRecord {
    private static final int MAX_RECORDS = 20;

    private PushDisplayRecord() {
    }

    public static int getMaxRecords() {
        return MAX_RECORDS;
    }

    public static int getMaxCount() {
        return MAX_RECORDS;
    }

    public static int maxSize() {
        return MAX_RECORDS;
    }
}
