package app.feed;

/** The key IdleTaskCallable reads from ConfigProvider; compared by identity. */
public final class DefaultConfigKey {
    public static final DefaultConfigKey INSTANCE = new DefaultConfigKey();

    private DefaultConfigKey() {
    }
}
