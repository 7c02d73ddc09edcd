/*
 * Gets the fragment-scoped RecommendViewModel; type takes effect only when that model is first
 * created.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class RecViewModels {
    public static RecommendViewModel getViewModel(Fragment fragment, int type) {
        return new ViewModelProvider(fragment, new RecommendViewModelFactory(type)).get(RecommendViewModel.class);
    }
}
