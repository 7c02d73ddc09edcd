package app.feed;

/** The image pipeline's network fetcher, set on the pipeline config at start-up. */
public class ImageDecoderProvider {
    /** Runs cancels that arrive on the main thread, off it (MainThreadCanceller). */
    public final java.util.concurrent.Executor executor = ThreadPools.getExecutor();
}
