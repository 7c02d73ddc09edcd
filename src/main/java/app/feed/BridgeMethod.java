package app.feed;

/**
 * A method a hybrid page calls by name through the bridge. The registry makes one instance per
 * name, hands it the page's services through handleEvent, runs handle on the thread it asks for,
 * and calls release when the page goes away. The members are those of JsEventHandler, the type the
 * method registries hold.
 */
public interface BridgeMethod extends JsEventHandler {
}
