package app.feed;

import androidx.lifecycle.MutableLiveData;

/** The record page's shooting state, observed by the page's logic fragment. */
public final class ShootStateViewModel extends ViewModelBase {
    public final MutableLiveData<Integer> shootState = new MutableLiveData<>();
}
