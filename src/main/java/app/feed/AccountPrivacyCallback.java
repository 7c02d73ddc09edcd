/*
 * A selection-dialog callback. It ignores single-item selection, reports a personalized-ad event
 * through the shared dialog config whenever several items are chosen, and on confirm opens the
 * compliance service screen on the activity held by the wrapped action.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import app.lambdas.CallableAction;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import java.util.List;

public final class AccountPrivacyCallback implements SelectionCallback {
    /**
     * Its target serves as the host activity in onConfirm.
     */
    public CallableAction callable;

    public AccountPrivacyCallback(CallableAction callable) {
        this.callable = callable;
    }

    @Override
    public final void onItemSelected(List<Integer> indexes, int currentIndex) {
    }

    @Override
    public final void onItemsSelected(List<Integer> indexes) {
        DialogDefaults.defaultConfig.report(AdEventType.PERSONALIZED_AD);
    }

    @Override
    public final void onConfirm() {
        // callable.target must be a FragmentActivity, otherwise the cast throws ClassCastException.
        ComplianceServiceProvider.getComplianceService().open((FragmentActivity) this.callable.target);
    }
}
