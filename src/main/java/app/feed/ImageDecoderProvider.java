package app.feed;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/** The image pipeline's network fetcher, set on the pipeline config at start-up. */
public class ImageDecoderProvider {
    /** Runs cancels that arrive on the main thread, off it (MainThreadCanceller). */
    public final java.util.concurrent.Executor executor = ThreadPools.getExecutor();

    /**
     * The value of the first response header of that name, ignoring case (NetworkFetchProducer
     * reads X-Md5 and X-Crop-Rs this way); null when the response has none.
     */
    public static String getHeader(List<HttpHeader> headers, String name) {
        if (headers != null && name != null) {
            for (HttpHeader header : headers) {
                if (header != null && name.equalsIgnoreCase(header.name)) {
                    return header.value;
                }
            }
        }
        return null;
    }

    /** Told of each finished fetch whose failure was reported (NetworkFetchProducer); none when null. */
    public static FetchListener listener;

    /** Receives a fetch's result holder, its request record and extra values (requestId, retryCount). */
    public interface FetchListener {
        void onFetchComplete(FetchResultHolder holder, RequestInfo requestInfo, JSONObject extra);
    }

    /**
     * A fetch failed: this fetcher does not fetch again itself, so the consumer is told in both
     * cases; nonRetryable says whether the request may still be retried by its caller.
     */
    public void onFetchFailure(FetchContext fetchContext, StreamConsumer consumer, boolean nonRetryable) {
        if (consumer != null) {
            consumer.onFailure(new IOException(nonRetryable ? "fetch failed" : "fetch failed, retry " + fetchContext.retryCount));
        }
    }

    /** Logs a failed fetch unless its request turned reporting off. */
    public static void reportFailure(RequestInfo requestInfo, List<HttpHeader> headers, FeedRequest request, Exception error) {
        if (request != null && !request.reportEnabled) {
            return;
        }
        Log.w("ImageFetch", requestInfo != null ? requestInfo.describe() : "image fetch failed", error);
    }

    /** Told the outcome and duration of a fetch (NetworkFetchProducer); nothing in the app reads fetch timings, so nothing is kept. */
    public static void recordFetch(FetchContext fetchContext, boolean success, long duration) {
    }
}
