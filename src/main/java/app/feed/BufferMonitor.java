/*
 * Tracks named buffers and reports their start and low-buffer transitions to PlayerMonitor. Each
 * BufferState's reported flag works as a latch, so a start is reported once until a low-buffer
 * event clears it.
 */
package app.feed;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class BufferMonitor {

    public final ReentrantLock lock = new ReentrantLock();
    public final HashMap<String, BufferState> buffers = new HashMap<>();
    public long reportThreshold;
    public long lowBufferThreshold;

    /**
     * Resets the shared PlayerMonitor before recording event type 8 under the given name.
     */
    public static void reportBufferEvent(String eventName) {
        PlayerMonitor.instance.reset();
        PlayerMonitor.instance.events.record(8, 0, 0, eventName);
    }

    public final void updateBuffer(String bufferName) {
        BufferState buffer = buffers.get(bufferName);
        if (buffer == null) {
            return;
        }

        if (buffer.position > reportThreshold && !buffer.reported) {
            PlayerMonitor.instance.onBufferStart(buffer.position);
            buffer.reported = true;
        }

        // && binds tighter than ||, so this means stalled, or near a positive limit; with limit
        // 5000, position 3500 and offset 600 the sum 5100 reaches the limit.
        if (buffer.stalled || buffer.bufferLimit > 0
                && buffer.position + buffer.offset + 1000 >= buffer.bufferLimit) {
            if (!buffer.reported) {
                PlayerMonitor.instance.onBufferStart(buffer.position);
                buffer.reported = true;
            }
        } else if (buffer.position < lowBufferThreshold) {
            long duration = PlayerMonitor.instance.getBufferedDuration();
            if (buffer.reported && duration > 0) {
                reportBufferEvent("low_buffer");
                buffer.reported = false;
            }
        }
    }
}
