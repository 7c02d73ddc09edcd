package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment showing a page opened by url (its "url" argument). The viewer model is shared with its
 * activity, so the confirm button's avatar flag reaches the other screens of the flow.
 */
public class BrowserFragment extends Fragment {
    public final ViewerViewModel getViewerViewModel() {
        return new ViewModelProvider(requireActivity()).get(ViewerViewModel.class);
    }
}
