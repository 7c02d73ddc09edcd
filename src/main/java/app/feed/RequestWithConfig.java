package app.feed;

/**
 * An ImageRequest that carries a fetch config. FetchContext reads the config's total length: a
 * positive one marks a ranged fetch.
 */
public class RequestWithConfig<T> extends ImageRequest<T> {
    public Config config;

    /** The fetch settings of the request: the total length of the resource, 0 when unknown. */
    public static class Config {
        public long totalLength;

        public long getTotalLength() {
            return totalLength;
        }
    }
}
