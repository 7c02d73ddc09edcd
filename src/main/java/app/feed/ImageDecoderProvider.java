package app.feed;

import java.util.List;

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
}
