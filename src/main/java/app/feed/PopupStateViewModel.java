package app.feed;

import androidx.lifecycle.ViewModel;

/**
 * The state a pop-up page shares with its host: whether the pop-up is showing.
 */
public final class PopupStateViewModel extends ViewModel {
    public final SettableLiveData<Boolean> showing = new SettableLiveData<>();
}
