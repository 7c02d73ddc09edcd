/*
 * Callback given the current time in milliseconds on each scheduled flush round.
 */
package app.feed;

public interface LogFlushListener {
    void flush(long timeMillis);
}
