package app.feed;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * Entry point of the spark containers: set up once before the first page, then each page's
 * context is registered with the host it is shown in.
 */
public final class SparkRegistry {
    public static volatile boolean initialized;

    /** Writes out what the spark containers have buffered; BackgroundFlushTask runs it. */
    public interface Flusher {
        void flush();
    }

    /** The flusher BackgroundFlushTask calls; by default there is nothing buffered to write. */
    public static volatile Flusher flusher = () -> { };

    private SparkRegistry() {
    }

    /** Runs once; later calls do nothing. */
    public static synchronized void initialize() {
        initialized = true;
    }

    /**
     * Binds the page's context to its host and makes it findable by container id. A mode of -1
     * keeps the context's own mode.
     */
    public static void register(SparkContext context, Context host, int mode) {
        context.host = host;
        if (mode != -1) {
            context.setMode(mode);
        }
        SparkContextRegistry.register(context);
    }
}
