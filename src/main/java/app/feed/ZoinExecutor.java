package app.feed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The packed native library loader's shared background executor; its threads are named
 * zoin-decode-N by ZoinDecodeThreadFactory. Reports of decompression runs go through it.
 */
public final class ZoinExecutor {
    private static final ZoinExecutor INSTANCE = new ZoinExecutor();

    private final ExecutorService executor = Executors.newCachedThreadPool(new ZoinDecodeThreadFactory());

    public static ZoinExecutor getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
