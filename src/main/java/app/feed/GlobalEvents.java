/*
 * Holds one process-wide event stream of DownloadCameraStatus values in a static field.
 */
package app.feed;

public final class GlobalEvents {
   public static final EventLiveData<DownloadCameraStatus> listeners = new EventLiveData<>();
}
