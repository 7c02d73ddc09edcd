package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Hands a profile page its state holder: the blocked state and the page state its tab lists watch. */
public final class StateHolderFactory {
    private StateHolderFactory() {
    }

    public static OthersProfileStateViewModel create(Fragment fragment) {
        return new ViewModelProvider(fragment).get(OthersProfileStateViewModel.class);
    }
}
