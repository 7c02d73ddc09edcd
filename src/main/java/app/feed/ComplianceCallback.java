/*
 * Handles the three outcomes of the login guide panel, and each one clears
 * LoginGuideState.guideShown. On confirm it also queues the dismissal log task on the tracker's
 * executor. When login is not blocked and compliance is required, it either shows the compliance
 * panel or skips compliance.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.compliance.api.ComplianceApi;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;

/**
 * Compliance permission panel callback
 */
public final class ComplianceCallback implements ActionListener {
	@Override
	public void onCancel() {
		LoginGuideState.guideShown = false;
	}

	@Override
	public void onConfirm() {
		TaskExecutor.execute(DismissLoginLogTask.INSTANCE, AppLogEventTracker.getExecutor(), null);
		LoginGuideState.guideShown = false;
		if (!AccountServiceDelegate.instance.isLoginBlocked()) {
			if (ComplianceApi.getComplianceService().isComplianceRequired()) {
				// The compliance panel is shown only when the experiment value is true and the
				// current activity is a MainActivity; otherwise compliance is skipped.
				if (((Boolean) ExpHolderX.exp$delegate.getValue())) {
					Activity activity = ActivityTracker.instance.getCurrentActivity();
					if (activity instanceof MainActivity) {
						LoginGuideState.pendingGuide = true;
						LoginGuideState.coldStart = true;
						PanelStateListener eみ = LoginGuideState.controller;
						if (eみ != null) {
							eみ.onPanelShown();
						}
						ComplianceApi.getComplianceService().showPanel(activity, StringTable.get(706));
						// Returning here leaves LoginGuideState.controller set, after marking
						// pendingGuide and coldStart. Every other unblocked path clears it below,
						// including when compliance is not required.
						return;
					} else {
						ComplianceApi.getComplianceService().skip();
					}
				} else {
					ComplianceApi.getComplianceService().skip();
				}
			}
			LoginGuideState.controller = null;
		}
	}

	@Override
	public void onDismiss() {
		LoginGuideState.guideShown = false;
	}
}
