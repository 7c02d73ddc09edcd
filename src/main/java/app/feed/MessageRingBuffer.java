/*
 * Backing storage for the last 100 message records, filled by MessageCostTracker.recordNext.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class MessageRingBuffer {
    public int cursor;
    public final List<MessageRecord> buffer;

    public MessageRingBuffer() {
        this.buffer = new ArrayList<>();
        // -1 means empty; after that, the cursor points at the most recently written slot.
        this.cursor = -1;
    }
}
