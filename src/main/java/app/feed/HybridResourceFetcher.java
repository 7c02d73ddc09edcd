package app.feed;

/**
 * A resource service that fetches on the calling thread: HybridWebViewClient asks it for a web
 * page's documents and child resources when the page's resource service is one.
 */
public interface HybridResourceFetcher {
    /** Fetches url with the given params; the task holds the response, or null if there is none. */
    FetchTask fetchSync(String url, FetchRequestParams params);

    /** One finished fetch. */
    final class FetchTask {
        public final FetchResponse response;

        public FetchTask(FetchResponse response) {
            this.response = response;
        }

        public FetchResponse getResponse() {
            return response;
        }
    }
}
