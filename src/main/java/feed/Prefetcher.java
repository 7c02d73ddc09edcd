package feed;

import app.feed.NetworkHttpClient;
import app.feed.RealCall;
import app.feed.HttpClientRequest;
import app.feed.HttpClientResponse;

import java.io.IOException;

/**
 * Fetches one URL ahead of use on the given client (RequestRunnable builds the call from task.url);
 * the body is read through so the client's cache layer holds it, then the response is closed.
 */
public final class Prefetcher {
    public final NetworkHttpClient client;
    public final Task task;

    public Prefetcher(NetworkHttpClient client, Task task) {
        this.client = client;
        this.task = task;
    }

    public static void fetch(Prefetcher owner, RealCall call, HttpClientRequest request) throws IOException {
        HttpClientResponse response = call.execute();
        try {
            if (response.body != null) {
                response.body.bytes();
            }
        } finally {
            response.close();
        }
    }

    /** The prefetch target. */
    public static final class Task {
        public final String url;

        public Task(String url) {
            this.url = url;
        }
    }
}
