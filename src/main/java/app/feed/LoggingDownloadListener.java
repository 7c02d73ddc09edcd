/*
 * Logs each download lifecycle callback at info level through CreativeToolLog, errors included; it
 * is not final, so subclasses can override single callbacks.
 */
package app.feed;

import android.util.Log;

public class LoggingDownloadListener implements DownloadLifecycleListener {

    @Override
    public void onStart() {
        CreativeToolLog.info("DownloaderExt ; onStart ;");
    }

    @Override
    public void onProgress(int done, int len) {
        // Multiplies in long so done * 100 cannot overflow, and returns 0 when len is 0; for
        // example, done 512 and len 2048 give 25.
        int percent = len == 0 ? 0 : (int) (((long) done * 100) / len);
        CreativeToolLog.info("DownloaderExt ; onProgress ; progress : " + percent);
    }

    @Override
    public void onError(int errorCode, Throwable t) {
        CreativeToolLog.info("DownloaderExt ; onFailure ; errorCode : " + errorCode + " , t : " + Log.getStackTraceString(t));
    }

    @Override
    public void onSuccess(String filePath) {
        CreativeToolLog.info("DownloaderExt ; onFinish ; filePath : " + filePath);
    }

    @Override
    public void onCancel() {
        CreativeToolLog.info("DownloaderExt ; onCancel");
    }
}
