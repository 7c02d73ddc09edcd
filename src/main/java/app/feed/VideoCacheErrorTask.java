/*
 * Handles a download error for a video tracked in DownloadCacheManager.downloadTasks. It acts only
 * when the id and url are both non-empty and the id is tracked. A task that is not cancelled or
 * timed out is dropped from the stored mdl_downloading ids, and a failure event is reported with
 * the code, message, scene and ad flag. The entry is then removed from downloadTasks for every
 * tracked id, including cancelled or timed-out ones.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoCacheErrorTask extends LambdaBase implements Function0 {

    public String videoId;
    public String url;
    public int errorCode;
    public String errorMsg;

    public VideoCacheErrorTask(String videoId, String url, int errorCode, String errorMsg) {
        super(0);
        this.videoId = videoId;
        this.url = url;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public final Object invoke() {
        CharSequence idText = this.videoId;
        boolean isEmpty;
        if (idText != null && idText.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        // An empty id skips the url check and everything else.
        if (!isEmpty) {
            CharSequence urlText = this.url;
            if (urlText != null && urlText.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty && DownloadCacheManager.downloadTasks.containsKey(this.videoId)) {
                String id = this.videoId;
                Integer code = this.errorCode;
                String message = this.errorMsg;
                VideoDownloadInfo info = DownloadCacheManager.downloadTasks.get(id);
                // Cancelled and timed-out tasks are removed below without being reported.
                if (info != null
                        && info.status != VideoCacheDownloadStatus.CANCEL
                        && info.status != VideoCacheDownloadStatus.TIMEOUT) {
                    FeedCacheHelper.removeStoredId(id, "mdl_downloading");
                    Map<String, String> params = new LinkedHashMap<>();
                    // is_success is always "0" here, since this path only reports failures.
                    params.put("is_success", "0");
                    params.put("errorCode", String.valueOf(code));
                    params.put("error_msg", message);
                    // The scene comes from a second lookup of the same id and is reported as null
                    // if the entry is gone.
                    VideoDownloadInfo current = DownloadCacheManager.downloadTasks.get(id);
                    String scene;
                    if (current != null) {
                        scene = current.scene;
                    } else {
                        scene = null;
                    }

                    params.put("scene", scene);
                    params.put("request_for_ad", String.valueOf(info.isAd));
                    DownloadCacheManager.reportEvent("cache_video_request_response", params);
                }

                // Runs even when info was null or the report was skipped, so the id stops being
                // tracked.
                DownloadCacheManager.downloadTasks.remove(id);
            }
        }

        return Unit.INSTANCE;
    }
}
