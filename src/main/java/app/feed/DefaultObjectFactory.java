package app.feed;

public final class DefaultObjectFactory extends SessionHolder {
    public DefaultObjectFactory() {
        super(null, 3);
    }

    /**
     * Ignores the key and returns a new PluginBridge on every call.
     */
    @Override
    public final Object create(String str) {
        return new PluginBridge();
    }
}
