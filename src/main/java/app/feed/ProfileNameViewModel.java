package app.feed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The profile-name page's state, observed by SetProfileNameFragment: the result of the name
 * check and the result of submitting the name.
 */
public final class ProfileNameViewModel extends ViewModel {
    public final MutableLiveData<Object> nameResult = new MutableLiveData<>();
    public final MutableLiveData<Object> submitResult = new MutableLiveData<>();
}
