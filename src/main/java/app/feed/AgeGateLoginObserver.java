package app.feed;

import androidx.lifecycle.Observer;

/**
 * Watches the login repository's state for the age-gate page: an account answered by the
 * resubmitted login goes on to username creation; no account (a failed request) lets the user
 * press Next again.
 */
public final class AgeGateLoginObserver implements Observer<ItemInfo> {
    public final AgeGateFragment fragment;

    public AgeGateLoginObserver(AgeGateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ItemInfo item) {
        if (item != null) {
            fragment.navigateToUsername(item);
        } else if (fragment.nextButton != null) {
            fragment.nextButton.reset();
        }
    }
}
