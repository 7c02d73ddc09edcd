/*
 * Handles the accept button of the consent dialog built by ConsentDialogManager. When the guard
 * setting is enabled, it logs the agreement, persists acceptance, clears the pending action and
 * reports the policy approval. It then notifies every accept listener, marks the manager as not
 * shown and dismisses its dialog. A ComplianceConsentDialogActivity host is finished instead of
 * running the manager's onConfirm callback; otherwise the callback runs once and is then cleared.
 */
package app.feed;

import android.app.Activity;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.compliance.api.ComplianceApi;
import com.ss.android.ugc.aweme.compliance.common.ui.ComplianceConsentDialogActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentDialogClickListener implements DialogInterface.OnClickListener {
    public ConsentDialogManager manager;
    public Activity activity;

    public ConsentDialogClickListener(ConsentDialogManager consentDialogManager, Activity activity) {
        this.manager = consentDialogManager;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConsentUtils.getConsentStore();
        if (ConsentDialogGuard.isEnabled()) {
            AppLogEventTracker.logMap("ul_tos_pp_consentbox_agree", CommonReportParams.getParams());
            ConsentStore.repo.storeBoolean("is_consent_accepted", true);
            ConsentStore.pendingAction = null;
            ComplianceApi.getTracker().approvePolicyNotice("ul_row_dnu_consent_box", "v1", "pop", 2, 0);
        }
        for (ConsentAcceptListener acceptListener : ConsentStore.acceptListeners) {
            acceptListener.onConsentAccepted();
        }
        manager.isShown = false;
        DialogController dialog = manager.dialog;
        if (dialog != null) {
            dialog.dismissDialog();
        }
        Activity activity = this.activity;
        // The early return skips both invoking and clearing onConfirm for this host.
        if (activity instanceof ComplianceConsentDialogActivity) {
            activity.finish();
            return;
        }
        Function0<Unit> onConfirm = manager.onConfirm;
        if (onConfirm != null) {
            onConfirm.invoke();
        }
        manager.onConfirm = null;
    }
}
