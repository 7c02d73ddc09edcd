package app.feed;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

/**
 * Shared by the account pages of one activity: the arguments a page posts when a step starts and
 * when it ends, for the activity to act on.
 */
public final class AccountViewModel extends ViewModel {
    public final SettableLiveData<Bundle> startArgs = new SettableLiveData<>();
    public final SettableLiveData<Bundle> endArgs = new SettableLiveData<>();
}
