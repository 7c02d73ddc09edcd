package app.feed;

/**
 * The camera feature download scheduler helper that AbstractInstallListener creates lazily before
 * it notifies listeners. Callers only create it; no member of it is used in the tree.
 */
public final class DownloadCameraSchedulerHelperImpl {
    public DownloadCameraSchedulerHelperImpl() {
    }
}
