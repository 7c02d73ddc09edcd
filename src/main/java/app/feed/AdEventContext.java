package app.feed;

/** The context of one ad event: the sources it may read objects from, in order of preference. */
public final class AdEventContext {
    public final AdEventSource[] sources;

    public AdEventContext(AdEventSource[] sources) {
        this.sources = sources;
    }

    /** The first object of the class found in the sources, the earlier sources first. */
    public <T> T find(Class<T> cls) {
        for (AdEventSource source : sources) {
            if (source != null) {
                T found = source.find(cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public <T> T get(Class<T> cls) {
        return find(cls);
    }
}
