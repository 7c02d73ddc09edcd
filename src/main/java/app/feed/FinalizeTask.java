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

    /**
     * The timing record of the package an update pipeline is fetching: the UpdatePackage's
     * statisticModel, created and stored there on first use. The flag chooses nothing here.
     */
    public static <T> PackageTracker getTracker(PipelineChain<T> chain, boolean needs) {
        com.bytedance.geckox.model.UpdatePackage pkg = chain.getInput(UpdatePackageKey.class);
        if (!(pkg.statisticModel instanceof PackageTracker)) {
            pkg.statisticModel = new PackageTracker();
        }
        return (PackageTracker) pkg.statisticModel;
    }

    /** Records a failed step's code and message on the package's tracker. */
    public static <T> void setError(PipelineChain<T> chain, int errorCode, Throwable throwable) {
        PackageTracker tracker = getTracker(chain, false);
        tracker.errorCode = errorCode;
        tracker.errorMsg = throwable != null ? throwable.getMessage() : null;
    }
}
