package app.feed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a tracking channel's requests: its worker runs each submitted request through the
 * channel's interceptors on one background thread, in the order submitted. Results are not
 * handed back.
 */
public final class RequestExecutor {
    public final Worker worker;

    public RequestExecutor(EventChannel<?> channel, List<NetworkInterceptor> interceptors) {
        this.worker = new Worker(interceptors);
    }

    public static final class Worker {
        private final List<NetworkInterceptor> interceptors;
        private final ExecutorService thread = Executors.newSingleThreadExecutor();

        public Worker(List<NetworkInterceptor> interceptors) {
            this.interceptors = interceptors;
        }

        /** A fresh chain per request, because a RealRequestChain serves one pass only. */
        public void submit(RequestInput request) {
            thread.execute(() -> new RealRequestChain(interceptors).proceed(request));
        }
    }
}
