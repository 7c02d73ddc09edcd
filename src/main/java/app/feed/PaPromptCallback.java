package app.feed;

import androidx.fragment.app.FragmentActivity;
import app.lambdas.CallableAction;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServices;

import java.util.List;

public final class PaPromptCallback implements SelectionCallback {
    public CallableAction callable;

    public PaPromptCallback(CallableAction callable) {
        this.callable = callable;
    }

    @Override
    public final void onItemSelected(List<Integer> indexes, int currentIndex) {
    }

    @Override
    public final void onItemsSelected(List<Integer> indexes) {
    }

    @Override
    public final void onConfirm() {
        // Routes to the prompt screen only when at least one prompt exists and the prompt status
        // is not 3. The target must be a FragmentActivity.
        if (ComplianceServices.getPromptService().getPromptCount() > 0) {
            if (ComplianceServices.getPromptService().getPromptStatus() != 3) {
                SchemeRouter sr = SchemeRouter.INSTANCE;
                sr.open((FragmentActivity) callable.target, "aweme://pa_prompt_main", null, null);
            }
        }
    }
}
