package app.feed;

import androidx.lifecycle.ViewModel;

/**
 * The username page's answers from the server: the committed name's response, or the error that
 * rejected it (its payload may carry suggested names). The page observes both.
 */
public final class SetUsernameFragmentViewModel extends ViewModel {
    public final SettableLiveData<Throwable> errorLiveData = new SettableLiveData<>();
    public final SettableLiveData<CommitUserNameResponse> successLiveData = new SettableLiveData<>();
}
