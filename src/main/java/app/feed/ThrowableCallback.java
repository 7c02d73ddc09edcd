/*
 * Download listener that ends each terminal outcome in one loadDrawable call on the task's config,
 * with the task's name and callback. Success passes true and the file path; error and cancel pass
 * false and null. Start and progress events do nothing.
 */
package app.feed;

public final class ThrowableCallback implements DownloadLifecycleListener {
    public FileUploadParamsFiller task;

    public ThrowableCallback(FileUploadParamsFiller task) {
        this.task = task;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(int current, int total) {
    }

    @Override
    public final void onError(int errorCode, Throwable errorMsg) {
        FileUploadParamsFiller t = task;
        {
            {
                // The error code and throwable are not passed on; loadDrawable only learns that
                // the download failed.
                t.config.loadDrawable(false, t.name, null, t.callback);
            }
        }
    }

    @Override
    public final void onSuccess(String filePath) {

        FileUploadParamsFiller t = task;

        {
            {
                t.config.loadDrawable(true, t.name, filePath, t.callback);
            }
        }
    }

    @Override
    public final void onCancel() {

        {
            Throwable errorMsg = new Throwable("cancel");
            {
                FileUploadParamsFiller t = task;
                {
                    {
                        t.config.loadDrawable(false, t.name, null, t.callback);
                    }
                }
            }
        }
    }
}
