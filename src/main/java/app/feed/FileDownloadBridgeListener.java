package app.feed;

import java.util.LinkedHashMap;

/**
 * Listener of a download a page asked for (set up by FileSetupLambda): the outcome goes to the
 * page's callback, success (code 1) with empty data, error or cancel with code 0.
 */
public final class FileDownloadBridgeListener implements DownloadLifecycleListener {
    public FileSetupLambda setup;

    public FileDownloadBridgeListener(FileSetupLambda setup) {
        this.setup = setup;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(int progress, int total) {
    }

    @Override
    public final void onError(int code, Throwable ex) {
        BaseBridgeMethod2.sendResponse(this.setup.listener, 0, code + " , " + (ex != null ? ex.getMessage() : ""), new LinkedHashMap<>());
    }

    @Override
    public final void onSuccess(String path) {
        // Empty data, as the media download bridge answers: the page named the save dir and file.
        BaseBridgeMethod2.sendResult(this.setup.listener, new LinkedHashMap<>(), "");
    }

    @Override
    public final void onCancel() {
        BaseBridgeMethod2.sendResponse(this.setup.listener, 0, "download cancelled", new LinkedHashMap<>());
    }
}
