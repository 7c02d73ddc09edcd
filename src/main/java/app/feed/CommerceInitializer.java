package app.feed;

/**
 * Holds the commerce runtime the host hands over at launch; commerce code reads it from here.
 * Only the first runtime is kept.
 */
public final class CommerceInitializer {
    public static final CommerceInitializer INSTANCE = new CommerceInitializer();

    public volatile CommerceRuntime runtime;

    public final synchronized void init(CommerceRuntime runtime) {
        if (this.runtime == null) {
            this.runtime = runtime;
        }
    }

    private CommerceInitializer() {
    }
}
