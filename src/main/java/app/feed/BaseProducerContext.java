package app.feed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What every stage of one image fetch shares: the request, its listener, a request id taken from a
 * counter (the id NetworkFetchProducer reports as "requestId"), and the extras and MD5 flag the
 * network stage fills in for the later ones.
 */
public class BaseProducerContext {
    public static final AtomicLong ID_COUNTER = new AtomicLong();
    public final String id;
    public final ImageRequest<?> request;
    public final ProducerListener listener;
    /** Extra values for the decoder, e.g. "regionToDecode"; replaced as a whole when set. */
    public Map<String, String> extras;
    /** Whether the fetched bytes are to be checked against the server's X-Md5 header. */
    public boolean md5Verify;

    public BaseProducerContext(ImageRequest<?> request, ProducerListener listener) {
        this.id = String.valueOf(ID_COUNTER.getAndIncrement());
        this.request = request;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }
}
