/*
 * Timer contract: start after a delay, stop, or reschedule with a new delay.
 */
package app.feed;

public interface SessionTimer {
    void start(long delayMs);

    void stop();

    void reschedule(long delayMs);
}
