/*
 * Base for extensions whose boolean value AddressProcessor sets from the URL parameter named by
 * key, falling back to defaultValue. DefaultExtensionHost fills in host on attach, and getResult
 * casts that host's root extension to T.
 */
package app.feed;

public abstract class BaseExtension<T> implements ClientDelegate {
    public boolean enabled = true;
    public ExtensionHost host;
    public String key;
    public boolean value = true;
    public boolean defaultValue;

    public abstract void init();

    public final T getResult() {
        return (T) this.host.getRootExtension();
    }

    public final boolean hasKey() {
        return this.key != null;
    }

    public final void bind(String str, ProxyNode proxyNode, int i) {
        ProxyResolver.resolve(this.host, str, proxyNode, i);
    }

    public boolean getValue() {
        return this.value;
    }
}
