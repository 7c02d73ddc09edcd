/*
 * Cancel listener for the dialog opened by showLoading. It reports the cancelled progress dialog
 * for the controller's module, then cancels that module through ModuleRegistry.
 */
package app.feed;

import android.content.DialogInterface;

public final class RetryCancelListener implements DialogInterface.OnCancelListener {

    public InstallProgressController controller;

    public RetryCancelListener(InstallProgressController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DFReportUtils.reportCancelProgress(controller.module);
        ModuleRegistry.cancelModule(controller.module);
    }
}
