package app.feed;

import androidx.fragment.app.FragmentActivity;
import app.lambdas.CallableAction;

import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PrivacyService;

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
        // Routes to the private account prompt screen only when the stored compliance setting asks
        // for the prompt and its type is not 3. The target must be a FragmentActivity.
        if (PrivacyService.getInstance().getPrivateAccountPrompt() > 0) {
            if (PrivacyService.getInstance().getPrivateAccountPromptType() != 3) {
                SchemeRouter sr = SchemeRouter.INSTANCE;
                sr.open((FragmentActivity) callable.target, "aweme://pa_prompt_main", null, null);
            }
        }
    }
}
