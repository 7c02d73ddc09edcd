package app.feed;

/**
 * Last step of UpdateClient's set-up, right after ChannelMetaStore.init: loads the stored channel
 * meta data into ChannelMetaStore's cache, on a background thread. ChannelMetaStore.loadAll reads
 * each channel at most once per process.
 */
public final class FinalizeTask {
    private FinalizeTask() {
    }

    public static void run() {
        TaskExecutor.BACKGROUND_EXECUTOR.execute(ChannelMetaStore::loadAll);
    }
}
