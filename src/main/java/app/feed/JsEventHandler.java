package app.feed;

/**
 * Handler contract: named and numbered, it takes map parameters and events on a chosen thread
 * type, then is released.
 */
public interface JsEventHandler {
    void release();

    int getId();

    String getName();

    void handle(MapReader params, MapListener listener, BridgeRuntime runtime);

    void handleEvent(ServiceContainer services);

    ThreadType getThreadType();
}
