package app.feed;

/**
 * The edit page's resource download progress, shared app-wide: EditMenuFragment observes it to
 * update its menu while a download runs. Values are set on the main thread at once and posted
 * from any other thread (AppLiveData.LB).
 */
public final class DownloadProgressEvent {
    public static final AppLiveData<Integer> progressLiveData = new AppLiveData<>();

    private DownloadProgressEvent() {
    }
}
