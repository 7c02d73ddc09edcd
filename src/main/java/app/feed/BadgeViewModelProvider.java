/*
 * Looks up the LockViewModel for an activity through ViewModelLookup, passing a
 * LockViewModelFactory.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;

public final class BadgeViewModelProvider {
    public static LockViewModel get(FragmentActivity hostActivity) {
        return ViewModelLookup.of(hostActivity, new LockViewModelFactory()).get(LockViewModel.class);
    }
}
