package app.feed;

/**
 * A method a hybrid page calls by name through the bridge. The registry makes one instance per
 * name, hands it the page's services through handleEvent, runs handle on the thread it asks for,
 * and calls release when the page goes away.
 */
public interface BridgeMethod {
    String getName();

    int getId();

    void handleEvent(ServiceContainer host);

    ThreadType getThreadType();

    void release();

    void handle(BridgeParams params, ResultCallback callback, BridgeScope scope);
}
