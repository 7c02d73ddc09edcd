/*
 * Mutable timing state with no behaviour: two timestamps plus pending and running flags.
 */
package app.feed;

public final class ViewTimer {
    public long lastTime;
    public boolean pending;
    public boolean running;
    public long startTime;
}
