/*
 * Folds a run of message trackers into one span, from the first tracker's start snapshot to the
 * latest tracker's end snapshot, and keeps a copy of the costliest single message. recordNext then
 * stores only that peak in the ring buffer and resets the span.
 */
package app.feed;

// Merges consecutive messages into one span and keeps the most expensive one.
public final class MessageAggregate extends MessageCostTracker {
    public final MessageCostTracker peakRecord;
    public LooperMessageCostRecorder tracker;
    public int recordCount;

    public MessageAggregate(LooperMessageCostRecorder tracker, byte pad) {
        super(tracker);
        this.tracker = tracker;
        this.peakRecord = new MessageCostTracker(this.tracker);
        this.recordCount = 0;
    }

    @Override
    public final void copyFrom(MessageCostTracker other) {
        if (other == null) {
            super.copyFrom(null);
            this.peakRecord.copyFrom(null);
            this.recordCount = 0;
            return;
        }
        // The first tracker fixes the span's start; each later one moves only its end.
        if (this.recordCount == 0) {
            this.startSnapshot.copyFrom(other.startSnapshot);
        } else {
            this.endSnapshot.copyFrom(other.endSnapshot);
        }
        long otherCost = other.getCostMillis();
        // Because the test is >=, a later message with equal wall cost replaces the earlier peak.
        if (otherCost >= this.peakRecord.getCostMillis()) {
            this.peakRecord.copyFrom(other);
        }
        this.recordCount++;
    }

    // Records the most expensive message of the batch, then resets.
    @Override
    public final void recordNext() {
        if (this.recordCount > 0) {
            this.peakRecord.recordNext();
            // Passing null resets the snapshots, the peak and the count, so the next batch starts
            // fresh.
            this.copyFrom(null);
        }
    }

    /**
     * Wall time of this span minus the other tracker's CPU time; for example, a 500 ms span and
     * 120 ms of CPU give 380.
     */
    public final long costDiff(MessageCostTracker other) {
        long selfCost = this.getCostMillis();
        long otherCpu = other.getCpuCost();
        return selfCost - otherCpu;
    }
}
