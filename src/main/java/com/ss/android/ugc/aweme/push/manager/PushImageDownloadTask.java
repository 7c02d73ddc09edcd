/*
 * Downloads up to two bitmaps for a push notification, the main push image and the large-mode
 * icon, and reports how each download went as one analytics event. downloadImages seeds a fresh
 * pushResultJson with -1 values and an empty error text, then runs the retry loop once per URL.
 * The retry loop and the small helpers all write into that shared record. A finally step logs the
 * record as push_image_download and clears it, so the helpers are only meaningful inside a
 * downloadImages call, and overlapping calls on one instance would share the record.
 */
package com.ss.android.ugc.aweme.push.manager;

import app.feed.ApiCall;
import app.feed.EventLogger;
import app.feed.GetRequest;
import app.feed.PushInfo;
import app.feed.ResponseBody;
import app.feed.Url;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushImageDownloadTask {
    /**
     * Lazily built service shared by every instance; it is created with the first image URL
     * requested as its base and reused for all later URLs.
     */
    public static DownloadImageApi downloadApi;
    /**
     * Result record for the download in progress; it is null outside downloadImages.
     */
    public JSONObject pushResultJson;

    /**
     * Tries up to retryTime downloads and returns the first bitmap that decodes, else null. The
     * stored retry count is the zero-based index of the successful attempt, so with retryTime 2 a
     * second-try success stores 1, while total failure stores retryTime - 1. A retryTime of zero
     * or less makes no attempt and records failure with a negative count.
     */
    private Bitmap downloadBitmapWithRetry(String type, String url, int retryTime) throws JSONException {
        Bitmap bitmap = null;
        int i = 0;
        while (i < retryTime) {
            if (downloadApi == null) {
                downloadApi = RetrofitFactory.getInstance().createBuilder(url).build().create(DownloadImageApi.class);
            }
            InputStream stream = null;
            try {
                // A failed request, a null body or a decode error lands in the catch, which
                // appends only the first stack trace line to error_msg before the next attempt.
                stream = ((ResponseBody) downloadApi.downloadImageWithUrl(url).execute().body).byteStream();
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                appendErrorMsg(appendStackTraceLine("error_scene_download: ", e));
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            // A stream that decodes to null adds no error text but still counts as a failed
            // attempt.
            if (bitmap != null) {
                putDownloadStatus(type, i, true);
                return bitmap;
            }
            i++;
        }
        putDownloadStatus(type, retryTime - 1, false);
        return bitmap;
    }

    /**
     * Returns content followed by the first line of the stack trace, which is the exception's
     * toString; content alone comes back when the trace is empty or has no newline.
     */
    public static String appendStackTraceLine(String content, Exception e) {
        String stackTraceString = Log.getStackTraceString(e);
        if (TextUtils.isEmpty(stackTraceString)) {
            return content;
        }
        int indexOf = stackTraceString.indexOf("\n");
        if (indexOf < 0) {
            return content;
        }
        return content + stackTraceString.substring(0, indexOf);
    }

    /**
     * Drops the record after logging so that the next download starts from a new one.
     */
    private void reportAndReset() {
        EventLogger.logEvent("push_image_download", this.pushResultJson, null, null);
        this.pushResultJson = null;
    }

    /**
     * Appends one line to error_msg; starting from the seeded empty text, failures A then B give
     * "A\nB\n". Any exception, including a null record, is swallowed so error reporting cannot
     * interrupt a download.
     */
    private void appendErrorMsg(String append) {
        try {
            String str = this.pushResultJson.getString("error_msg") + append + "\n";
            this.pushResultJson.put("error_msg", str);
        } catch (Exception e) {
        }
    }

    /**
     * Writes 1 or 0 under <type>_download_result and the attempt index under <type>_retry_time,
     * for example push_image_download_result and push_image_retry_time.
     */
    private void putDownloadStatus(String type, int retryTime, boolean success) throws JSONException {
        this.pushResultJson.put(downloadResultKey(type), success ? 1 : 0);
        this.pushResultJson.put(retryTimeKey(type), retryTime);
    }

    private void putHasPushImage(boolean hasPushImage) throws JSONException {
        this.pushResultJson.put("has_push_image", hasPushImage ? 1 : 0);
    }

    public static String downloadResultKey(String type) {
        return type + "_download_result";
    }

    private void putHasLargeIcon(boolean hasLargeIcon) throws JSONException {
        this.pushResultJson.put("has_large_icon", hasLargeIcon ? 1 : 0);
    }

    public static String retryTimeKey(String type) {
        return type + "_retry_time";
    }

    /**
     * Returns a two-slot array with the push image at index 0 and the large-mode icon at index 1;
     * a slot stays null when its URL is absent or the download failed. Exceptions are recorded
     * instead of thrown, and the event is logged on every path.
     */
    public final Bitmap[] downloadImages(PushInfo pushInfo) {
        String str = "gd_label";
        Bitmap[] bitmapArr = new Bitmap[2];
        String str2 = "error_msg";
        try {
            HashMap hashMap = new HashMap();
            // push_label is set only when openUrl carries a non-empty gd_label query value; an
            // openUrl ending in ?gd_label=abc yields push_label abc.
            if (!TextUtils.isEmpty(pushInfo.openUrl)) {
                Uri parse = Uri.parse(pushInfo.openUrl);
                if (parse != null) {
                    String queryParameter = parse.getQueryParameter(str);
                    if (!TextUtils.isEmpty(queryParameter)) {
                        hashMap.put("push_label", queryParameter);
                    }
                }
            }
            this.pushResultJson = new JSONObject(hashMap);
            // Every reported field starts at -1, so fields never reached, for example after an
            // early exception, stay distinct from real 0 or 1 results.
            this.pushResultJson.put("has_push_image", -1);
            this.pushResultJson.put("has_large_icon", -1);
            this.pushResultJson.put(downloadResultKey("push_image"), -1);
            this.pushResultJson.put(downloadResultKey("large_icon"), -1);
            this.pushResultJson.put(retryTimeKey("push_image"), -1);
            this.pushResultJson.put(retryTimeKey("large_icon"), -1);
            this.pushResultJson.put(str2, "");
            if (!TextUtils.isEmpty(pushInfo.imageUrl)) {
                putHasPushImage(true);
                // The push image gets two attempts, while the large icon below gets one.
                bitmapArr[0] = downloadBitmapWithRetry("push_image", pushInfo.imageUrl, 2);
            } else {
                putHasPushImage(false);
            }
            // A missing extra object is handled the same as an empty icon URL.
            if (pushInfo.extra == null || TextUtils.isEmpty(pushInfo.extra.largeModeIconUrl)) {
                putHasLargeIcon(false);
            } else {
                putHasLargeIcon(true);
                bitmapArr[1] = downloadBitmapWithRetry("large_icon", pushInfo.extra.largeModeIconUrl, 1);
            }
        } catch (Exception e) {
            // An exception here skips any remaining download, but a bitmap already stored in the
            // array is still returned.
            appendErrorMsg(appendStackTraceLine("error_scene_global: ", e));
        } finally {
            reportAndReset();
        }
        return bitmapArr;
    }

    public interface DownloadImageApi {
        @GetRequest
        ApiCall<ResponseBody> downloadImageWithUrl(@Url String url);
    }
}
