/*
 * Turns download lifecycle callbacks into optional success and failure functions for one path. A
 * success whose string names an existing regular file hands the File to onSuccess and then queues
 * a task on TaskExecutor with the downloader's cache, the file and the path. A missing file, an
 * error or a cancel reaches onFailure as a Throwable. Either function may be null.
 */
package app.feed;

import Y.ACallableS0S1200000_1;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.jvm.functions.Function1;

public final class FileDownloadCallback implements DownloadLifecycleListener {
    public TemplateResourceLoader downloader;
    public Function1 onSuccess;
    public String path;
    public Function1 onFailure;

    public FileDownloadCallback(TemplateResourceLoader downloader, Function1 onSuccess, String path, Function1 onFailure) {
        this.downloader = downloader;
        this.onSuccess = onSuccess;
        this.path = path;
        this.onFailure = onFailure;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(int i, int i2) {
    }

    @Override
    public final void onError(int i, Throwable th) {
        Function1 failureCallback = this.onFailure;
        if (failureCallback != null) {
            failureCallback.invoke(th);
        }
    }

    @Override
    public final void onSuccess(String str) {
        File file = new File(str);
        if (file.exists() && file.isFile()) {
            Function1 successCallback = this.onSuccess;
            if (successCallback != null) {
                successCallback.invoke(file);
            }
            BundleResourceCache resourceCache = this.downloader.cache;
            String key = this.path;
            // This runs after onSuccess, so the caller receives the file before the cache task is
            // queued.
            TaskExecutor.call(new ACallableS0S1200000_1(resourceCache, file, key, 8));
            return;
        }
        Function1 failureCallback = this.onFailure;
        if (failureCallback != null) {
            // A path that does not exist, or that is a directory, is reported as
            // FileNotFoundException with an empty message.
            failureCallback.invoke(new FileNotFoundException(""));
        }
    }

    @Override
    public final void onCancel() {
        Function1 failureCallback = this.onFailure;
        if (failureCallback != null) {
            // Cancellation is reported as InterruptedException, so callers see it through the same
            // failure function as errors.
            failureCallback.invoke(new InterruptedException(""));
        }
    }
}
