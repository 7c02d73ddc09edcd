/*
 * Each instance follows one download keyed by cacheKey. onStart stamps the start time that the
 * terminal callbacks use for the duration field, and onProgress records the total size that the
 * success event reports. Error, success and cancel each do four things: send a
 * tool_performance_resource_download event with status 1, 0 or 2; remove cacheKey from
 * ResourceDownloader.downloadTasks; set a DownloadResult on the holder; and dismiss the dialog
 * when a controller is attached. Music downloads also feed the error-rate monitor on error and
 * success.
 */
package app.feed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A listener for resource download events, extending LoggingDownloadListener.
 * It handles progress updates, success, failure, and cancellation,
 * and reports analytics events.
 */
public final class MusicDownloadTask extends LoggingDownloadListener {

    /**
     * Optional; every use checks for null, so the task runs without a dialog controller.
     */
    public SceneLoadingDialogController listener;
    public DownloadResourceInfo resource;
    public String localPath;
    public String cacheKey;
    /**
     * Set by each terminal callback with a code: -1 on error, 0 on success, -2 on cancel.
     */
    public ResultHolder callback;
    public long startTime;
    /**
     * Last total reported by onProgress; it stays 0 if success arrives before any progress.
     */
    public int totalSize;

    public MusicDownloadTask(SceneLoadingDialogController viewController,
                             DownloadResourceInfo resource,
                             String localPath,
                             String cacheKey,
                             ResultHolder resultHolder) {
        this.listener = viewController;
        this.resource = resource;
        this.localPath = localPath;
        this.cacheKey = cacheKey;
        this.callback = resultHolder;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Must run before the terminal callbacks. If it is skipped, startTime stays 0 and each
        // reported duration equals the current epoch time.
        startTime = System.currentTimeMillis();
        if (listener != null) {
            // Starts the controller at 0 percent.
            listener.runOnTopActivity(0);
        }
    }


    @Override
    public final void onProgress(int current, int total) {
        super.onProgress(current, total);
        totalSize = total;
        if (listener != null) {
            // Multiplying before dividing keeps integer precision: 3 of 12 gives 300 / 12 = 25
            // rather than 0.
            listener.runOnTopActivity(current * 100 / total);
        }
    }


    @Override
    public final void onError(int errorCode, Throwable throwable) {
        super.onError(errorCode, throwable);
        LevelFilteredLogger.error("MusicApi, downloadMusicError, code: " + errorCode);
        LevelFilteredLogger.error(throwable);

        // A null tag is reported as an empty enter_from.
        String enterFrom = resource.tag != null ? resource.tag : "";
        String resourceType = resource.category;
        long duration = System.currentTimeMillis() - startTime;
        String resourceId = resource.resourceId;
        // The error domain is taken from the second path segment of cacheKey.
        String errorDomain = PathSegmentUtils.getSecondSegment(cacheKey);
        String errorMsg = Log.getStackTraceString(throwable);

        EventParams params = new EventParams();
        params.put("resource_type", resourceType);
        params.put("duration", duration);
        // Status 1 marks failure; success sends 0 and cancel sends 2 under the same event name.
        params.put("status", 1);
        params.put("resource_id", resourceId);
        params.put("enter_from", enterFrom);
        params.put("error_domain", errorDomain);
        params.put("error_code", Integer.valueOf(errorCode));
        params.put("error_msg", errorMsg);

        EventRecordLogger.sendEvent("tool_performance_resource_download", params.values);

        // Only the music category feeds the error-rate monitor, here with value 1 and a JSON
        // object carrying the stack trace and the code.
        if ("music".equals(resource.category)) {
            JSONObject json = new JSONObject();
            try {
                json.put("errorMsg", Log.getStackTraceString(throwable));
                json.put("errorCode", errorCode);
            } catch (JSONException e) {
                // JSONException is checked; rethrow lets it propagate without being wrapped.
                throw rethrow(e);
            }
            AvMonitorStatusReporter.reportMonitor("aweme_music_download_error_rate", 1, json);
        }

        // The key is removed before the result is set, so code reacting to the result already sees
        // it gone.
        ResourceDownloader.downloadTasks.remove(cacheKey);
        // Code -1 with a message naming the code, e.g. "errorCode : 404".
        callback.set(new DownloadResult(-1, "errorCode : " + errorCode));

        if (listener != null) {
            listener.dismissDialog();
        }
    }

    @Override
    public final void onSuccess(String filePath) {
        super.onSuccess(filePath);

        String enterFrom = resource.tag != null ? resource.tag : "";
        String resourceType = resource.category;
        long duration = System.currentTimeMillis() - startTime;
        String resourceId = resource.resourceId;
        // Boxed from totalSize, which is 0 if onProgress never ran.
        Integer fileSize = totalSize;

        EventParams params = new EventParams();
        params.put("resource_type", resourceType);
        params.put("duration", duration);
        params.put("status", 0);
        params.put("resource_id", resourceId);
        params.put("enter_from", enterFrom);
        params.put("file_size", fileSize);

        EventRecordLogger.sendEvent("tool_performance_resource_download", params.values);

        // Music successes report value 0 with no JSON, the counterpart of the 1 sent on error.
        if ("music".equals(resource.category)) {
            AvMonitorStatusReporter.reportMonitor("aweme_music_download_error_rate", 0, null);
        }

        String path = localPath;
        // With pre-download enabled, the local path (or an empty string if it is null) is posted
        // on the event bus as an md.downloadMessage event stamped with the current time.
        if (MusicDetailPreDownloadConfig.isPreDownloadEnabled()) {
            Map<String, String> data = new LinkedHashMap<>();
            data.put("local_path", path != null ? path : "");

            long timestamp = System.currentTimeMillis();
            MapReader reader = new WebBridgeContext().toParams(data);

            AdEvent event = new AdEvent("md.downloadMessage", timestamp, reader);
            EventBus.post(event);
        }

        ResourceDownloader.downloadTasks.remove(cacheKey);
        callback.set(new DownloadResult(0, 2));

        if (listener != null) {
            listener.dismissDialog();
        }
    }

    @Override
    public final void onCancel() {
        super.onCancel();

        String enterFrom = resource.tag != null ? resource.tag : "";
        String resourceType = resource.category;
        long duration = System.currentTimeMillis() - startTime;
        String resourceId = resource.resourceId;
        // Cancel events carry error_domain but no error_code or error_msg.
        String errorDomain = PathSegmentUtils.getSecondSegment(cacheKey);

        EventParams params = new EventParams();
        params.put("resource_type", resourceType);
        params.put("duration", duration);
        params.put("status", 2);
        params.put("resource_id", resourceId);
        params.put("enter_from", enterFrom);
        params.put("error_domain", errorDomain);

        EventRecordLogger.sendEvent("tool_performance_resource_download", params.values);

        ResourceDownloader.downloadTasks.remove(cacheKey);
        // Code -2 marks cancellation.
        callback.set(new DownloadResult(-2, 2));

        if (listener != null) {
            listener.dismissDialog();
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is and the method never
        // returns normally. Its RuntimeException return type lets callers write throw rethrow(e)
        // and satisfy the compiler.
        throw (T) thrown;
    }
}
