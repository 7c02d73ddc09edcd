package app.feed;

/**
 * The container a bridge runtime talks to: it takes messages and events, reports its current url,
 * says which states it handles, and is released with the bridge.
 */
public interface ContainerHandle {
    void handleMessage(String msg);

    void sendEvent(String event);

    void release();

    boolean canHandle(String state);

    String currentUrl();
}
