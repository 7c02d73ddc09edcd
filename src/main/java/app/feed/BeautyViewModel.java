package app.feed;

import androidx.lifecycle.MutableLiveData;

/** The record page's beauty state: the selected beauty option (null for none) and the panel's visibility. */
public final class BeautyViewModel extends ViewModelBase {
    public final MutableLiveData<String> selectedBeauty = new MutableLiveData<>();
    public final MutableLiveData<Boolean> panelShow = new MutableLiveData<>();

    public void showPanel(boolean show) {
        panelShow.postValue(show);
    }
}
