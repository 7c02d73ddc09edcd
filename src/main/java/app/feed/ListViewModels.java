/*
 * Gets a per-tab profile list view model, keyed by tabType so each tab type has its own instance.
 */
package app.feed;

import androidx.fragment.app.Fragment;

public final class ListViewModels {

    public static ProfileWorksViewModel getListViewModel(Fragment fragment, int tabType) {
        return ViewModelLookup.of(fragment, new LevelViewModelFactory(tabType)).get("LITE_PROFILE_LIST_VIEW_MODEL:" + tabType, ProfileWorksViewModel.class);
    }
}
