/*
 * Lets a ClientHost be assigned and the resulting extension host be read back.
 */
package app.feed;

public interface ChromeClientHolder {
    DefaultExtensionHost getHost();

    void setManager(ClientHost clientHost);
}
