package app.feed;

/**
 * Runs a call of a registered plugin method on its page: the plugin gets the params, the reply
 * listener and the page's runtime (web or Lynx).
 */
public final class PluginCallback {
    public final JsEventHandler plugin;
    public final HybridContainer container;
    public final boolean isWeb;

    public PluginCallback(JsEventHandler plugin, HybridContainer container, boolean isWeb) {
        this.plugin = plugin;
        this.container = container;
        this.isWeb = isWeb;
    }

    public void handle(MapReader params, MapListener listener) {
        plugin.handle(params, listener, isWeb ? BridgeRuntime.WEB : BridgeRuntime.LYNX);
    }
}
