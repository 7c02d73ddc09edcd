package app.feed;

/** The background thread whose looper DefaultAppInfo hands out; started when first used. */
public final class HandlerThreadHolder {
    public static final WorkerThread holder = new WorkerThread("default_app_info");

    static {
        holder.thread.start();
    }

    private HandlerThreadHolder() {
    }
}
