/*
 * Fetches the ProfilePresenter for a fragment via ViewModelLookup, passing null as the second
 * argument.
 */
package app.feed;

import androidx.fragment.app.Fragment;

public final class FragmentViewModels {
   public static ProfilePresenter getViewModel(Fragment fragment) {
      return ViewModelLookup.of(fragment, null).get(ProfilePresenter.class);
   }
}
