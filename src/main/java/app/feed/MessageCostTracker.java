/*
 * Pairs a start snapshot and an end snapshot of one looper message and derives the message's wall
 * and CPU cost in milliseconds from them. recordNext turns the tracker into a MessageRecord kept
 * in the recorder's 100-slot ring. Subclasses change only the type that fillRecord writes.
 */
package app.feed;

public class MessageCostTracker {
    public LooperMessageCostRecorder records;
    public final MessageSnapshot endSnapshot;
    public final MessageSnapshot startSnapshot;

    public MessageCostTracker(LooperMessageCostRecorder looperMonitor) {
        this.records = looperMonitor;
        this.startSnapshot = new MessageSnapshot();
        this.endSnapshot = new MessageSnapshot();
    }

    // Messages whose wall time exceeds 300 ms get type 8, others type 2.
    public int getPriority() {
        // Example: wall times 1000 and 1450 give 450 ms, which is above 300, so type 8; 1000 and
        // 1200 give 200 ms and type 2.
        return isSlow(null) ? 8 : 2;
    }

    // Fills a record from this tracker, using the type returned by getPriority.
    public final void fillRecord(MessageRecord record) {
        record.duration = getCostMillis();
        record.cpuDuration = getCpuCost();
        record.message = this.startSnapshot.name;
        // The count comes from the recorder's stack sampler, not from this tracker.
        record.count = this.records.stackSampler.recordCount;
        record.type = getPriority();
    }

    public void copyFrom(MessageCostTracker other) {
        MessageSnapshot startFrom = other != null ? other.startSnapshot : null;
        this.startSnapshot.copyFrom(startFrom);
        MessageSnapshot endFrom = other != null ? other.endSnapshot : null;
        this.endSnapshot.copyFrom(endFrom);
    }

    // Stores this tracker into the next slot of the ring buffer of 100 records.
    public void recordNext() {
        MessageRingBuffer pending = this.records.sampleRing;
        // When the ring is full, the slot after the cursor, which holds the oldest record, is
        // reused and overwritten; otherwise a new record is appended.
        MessageRecord entry = pending.buffer.size() == 100
                ? pending.buffer.get((pending.cursor + 1) % 100)
                : new MessageRecord();
        // Example: with 100 records and cursor 99, the cursor wraps to 0 and slot 0 is refilled;
        // with 40 records and cursor 39, the cursor becomes 40 and the new record lands there.
        if (pending.buffer.size() == 100) {
            int a = pending.cursor;
            int b = a + 1;
            int newCursor = b % 100;
            pending.cursor = newCursor;
            pending.buffer.get(newCursor);
        } else {
            int a = pending.cursor + 1;
            pending.cursor = a;
            pending.buffer.add(entry);
        }
        fillRecord(entry);
    }

    public final boolean isSlow(MessageCostTracker other) {
        long selfMs = getCostMillis();
        if (other != null) {
            // When another tracker is given, the two wall costs are summed before the 300 ms test.
            selfMs = selfMs + other.getCostMillis();
        }
        return selfMs > 300L;
    }

    // Wall-time cost in milliseconds
    public final long getCostMillis() {
        return elapsedOrZero(startSnapshot.wallStart, endSnapshot.wallStart);
    }

    // CPU cost in milliseconds
    public final long getCpuCost() {
        return elapsedOrZero(startSnapshot.cpuStart, endSnapshot.cpuStart);
    }

    public static long elapsedOrZero(long start, long end) {
        // A zero timestamp marks a reset snapshot, so a span that lacks either end counts as 0
        // rather than as a huge or negative difference.
        if (start == 0L || end == 0L) {
            return 0L;
        }
        return end - start;
    }
}
