package app.feed;

/**
 * One bridge method handed to a page's bridge: its name, the namespace prefix it is registered
 * under, who may call it, and the callback that runs it.
 */
public final class BridgeRegistration {
    public String name;
    public String prefix;
    public Visibility visibility = Visibility.PUBLIC;
    public PluginCallback callback;
}
