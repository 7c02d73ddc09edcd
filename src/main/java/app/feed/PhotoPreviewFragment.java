package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

/**
 * Preview page of a photo whose playback can be paused. While it is paused a back press only
 * resumes it (ActionBindingHandler.consumeBackPress).
 */
public class PhotoPreviewFragment extends Fragment {
    private StateViewModel stateViewModel;

    /** Whether the page has set up its state. */
    public boolean isInitialized() {
        return stateViewModel != null;
    }

    /** The page's state, created on first use. */
    public StateViewModel getStateViewModel() {
        if (stateViewModel == null) {
            stateViewModel = new StateViewModel();
        }
        return stateViewModel;
    }

    /** Holds whether the preview is paused: stateFlow is true while it is. */
    public static final class StateViewModel {
        public final MutableLiveData<Boolean> stateFlow = new MutableLiveData<>(false);

        public void setPaused(boolean paused) {
            stateFlow.setValue(paused);
        }
    }
}
