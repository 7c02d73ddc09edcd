/*
 * Drives the shared loading dialog for one module's install. observeModules registers a forever
 * observer on the module's state live data. The on* callbacks turn ready, downloading and complete
 * into showing, updating and dismissing the LoadingDialogManager singleton's dialog. Subclasses
 * can override getTitle and isSilent to change the dialog's text and mode.
 */
package app.feed;

import Y.ObserverDispatcher;
import app.lambdas.ViewRunnable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

public class InstallProgressController {

    public final EditSession module;

    public final LazyValue contextLazy = LazyFactory.create((() -> ApplicationProxy.getApplication()));

    public final LazyValue dialogManagerLazy = LazyFactory.create((() -> LoadingDialogManager.getInstance()));

    public InstallProgressController(EditSession module) {
        this.module = module;

        // Posted to the main looper rather than run inline, so the runnable executes after the
        // constructor returns, on the UI thread.
        new Handler(Looper.getMainLooper()).post(new ViewRunnable(this, 33));
    }

    public String getTitle() {
        return "";
    }

    public boolean isSilent() {
        return false;
    }

    /**
     * Retries never open a dialog. The module name goes in as the manager's enterFrom and the
     * title as its message. Cancelling reports the cancellation and cancels the module through
     * RetryCancelListener.
     */
    public void showLoading(boolean isRetry) {
        if (isRetry) {
            return;
        }
        this.getDialogManager().show(this.module.getName(), this.getTitle(), this.isSilent(), new RetryCancelListener(this));
    }

    public void updateProgress(boolean isRetry, long downloaded, long total) {
        if (isRetry) {
            return;
        }
        LoadingDialogManager dialogManager = this.getDialogManager();
        ProgressAlertDialog dialog = dialogManager.progressDialog;
        // If no dialog exists or it is hidden, a progress update reopens it, so a download that
        // arrives without onReady still shows progress.
        if (dialog == null || !dialog.isShowing()) {
            this.getDialogManager().show(this.module.getName(), this.getTitle(), this.isSilent(), new ShowCancelListener(this));
        }
        // The manager's current progress handler turns these byte counts into the percentage
        // shown.
        this.getDialogManager().getMessageHandler().onUpdate(downloaded, total);
    }

    public void hideLoading(boolean isRetry) {
        if (isRetry) {
            return;
        }
        // Dismissing also clears the handler's queued messages and resets its percent counters.
        this.getDialogManager().dismiss();
    }

    /**
     * The module's install steps as its state live data posts them (ObserverDispatcher 0, not in
     * silent mode): ready opens the dialog, each download step updates it, completion closes it.
     * None of them is a retry.
     */
    public final void onReady(String bundleName) {
        this.showLoading(false);
    }

    public final void onDownloading(String bundleName, long downloaded, long total) {
        this.updateProgress(false, downloaded, total);
    }

    public final void onComplete(String bundleName) {
        this.hideLoading(false);
    }

    public final Context getContext() {
        return (Context) this.contextLazy.getValue();
    }


    public final LoadingDialogManager getDialogManager() {
        return (LoadingDialogManager) this.dialogManagerLazy.getValue();
    }

    /**
     * observeForever has no lifecycle owner, so state updates keep arriving until the observer is
     * removed.
     */
    public final void observeModules() {
        LiveData liveData = this.module.getStateLiveData();
        ObserverDispatcher dispatcher = new ObserverDispatcher(liveData, this, 0);
        liveData.observeForever(dispatcher);
    }
}
