/*
 * Clears the global ANR record; AnrMonitor.check schedules it 120000 ms after requesting a
 * SIGQUIT.
 */
package app.feed;

public final class SigQuitTask implements Runnable {
    @Override
    public final void run() {
        GlobalAnrMonitor.clearRecord();
    }
}
