package app.feed;

/** One entry of SpanRegistry, found and removed by its key. */
public final class RegistryEntry {
    public final String key;

    public RegistryEntry(String key) {
        this.key = key;
    }
}
