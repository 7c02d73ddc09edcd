package app.feed;

/** Names the requests RequestCoalescer merges: equal prefix, name and suffix are one request. */
public final class CoalesceKey {
    public final String prefix;
    public final String name;
    public final String suffix;

    public CoalesceKey(String prefix, String name, String suffix) {
        this.prefix = prefix;
        this.name = name;
        this.suffix = suffix;
    }
}
