package app.feed;

import androidx.lifecycle.MutableLiveData;

/** The record page's bottom menu: its View visibility (VISIBLE, INVISIBLE or GONE), as the page last set it. */
public final class BottomMenuViewModel extends ViewModelBase {
    public final MutableLiveData<Integer> menuVisibility = new MutableLiveData<>();

    public void setMenuVisibility(int visibility) {
        menuVisibility.postValue(visibility);
    }
}
