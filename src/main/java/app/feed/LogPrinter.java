/*
 * Printer for Looper log lines that re-rolls EventState.sampled on every line. On a sampled
 * dispatch-start line, it moves each pending event into the bounded cache.
 */
package app.feed;

import android.util.Printer;

public final class LogPrinter implements Printer {
    public static final LogPrinter INSTANCE = new LogPrinter();

    @Override
    public final void println(String msg) {
        // With sampleRate 30, nextInt(100) gives 0 to 99, so about 30 in 100 lines are sampled.
        EventState.sampled = EventState.random.nextInt(100) < EventState.sampleRate;
        // A leading '>' marks the start of a Looper message dispatch.
        if (EventState.sampled && msg != null && msg.charAt(0) == '>') {
            BoundedBuffer buffer = EventState.eventCache;
            for (EventModel eventModel : EventState.pendingEvents) {
                try {
                    buffer.put(eventModel);
                } catch (Exception ignored) {
                }
            }
            EventState.pendingEvents.clear();
        }
    }
}
