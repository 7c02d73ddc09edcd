/*
 * Fetches the ProfileUserViewModel for an activity via ViewModelLookup, passing null as the second
 * argument.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;

public final class ActivityViewModels {
   public static ProfileUserViewModel getViewModel(FragmentActivity activity) {
      return ViewModelLookup.of(activity, null).get(ProfileUserViewModel.class);
   }
}
