/*
 * Pairs a notification id with the millisecond time it was recorded, as kept, trimmed and
 * serialized by NotifyListManager.
 */
package app.feed;

public final class NotifyRecord {
    public long notifyTime;
    public int notifyId;

    public NotifyRecord(int notifyId, long notifyTime) {
        this.notifyId = notifyId;
        this.notifyTime = notifyTime;
    }
}
