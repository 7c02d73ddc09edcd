package app.feed;

import androidx.fragment.app.FragmentActivity;

/**
 * Bind-prompt listener of the age-gate page, registered for the fragment's lifetime: once the
 * phone or email binding that follows sign-up is added, removed or skipped, the sign-up flow is
 * over and the page's activity closes.
 */
public final class FragmentLifecycleObserver implements BindPromptListener {
    public final AgeGateFragment fragment;

    public FragmentLifecycleObserver(AgeGateFragment fragment) {
        this.fragment = fragment;
    }

    private void finishPage() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onAdded() {
        finishPage();
    }

    @Override
    public void onRemoved() {
        finishPage();
    }

    @Override
    public void onSkipped() {
        finishPage();
    }
}
