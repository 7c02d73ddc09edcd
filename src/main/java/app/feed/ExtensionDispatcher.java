package app.feed;

/**
 * The chrome client's name for the node lookups of ProxyResolver.
 */
public class ExtensionDispatcher extends ProxyResolver {

    public static ProxyNode resolveNext(ExtensionHost host, ProxyNode cur, String name) {
        return resolve(host, cur, name);
    }
}
