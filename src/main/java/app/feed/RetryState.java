package app.feed;

/**
 * How long a card has been on screen: running while attached since startTime, lastTime the time
 * shown so far, pending once its show has been handled.
 */
public final class RetryState {
    public boolean running;
    public boolean pending;
    public long startTime;
    public long lastTime;
}
