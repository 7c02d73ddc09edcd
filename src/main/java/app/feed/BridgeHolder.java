package app.feed;

/** Holds the extension host a root client builds in setManager. */
public class BridgeHolder {
    public DefaultExtensionHost extensionHost;
}
