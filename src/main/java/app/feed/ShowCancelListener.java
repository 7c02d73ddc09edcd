/*
 * Cancel listener for a dialog reopened by updateProgress. It reports the cancellation and cancels
 * the controller's module, the same steps as RetryCancelListener.
 */
package app.feed;

import android.content.DialogInterface;

public final class ShowCancelListener implements DialogInterface.OnCancelListener {

    public InstallProgressController controller;

    public ShowCancelListener(InstallProgressController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DFReportUtils.reportCancelProgress(controller.module);
        ModuleRegistry.cancelModule(controller.module);
    }
}
