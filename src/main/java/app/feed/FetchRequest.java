package app.feed;

/**
 * A request for a resource: its key, its url and the caller's parameters.
 */
public class FetchRequest<T> {
    public final String key;
    public final String url;
    public final T params;

    public FetchRequest(String key, String url, T params) {
        this.key = key;
        this.url = url;
        this.params = params;
    }
}
