package app.feed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the age-gate page: stateData carries the server's answer to the birthday the page
 * submitted, which the page observes to retry the login or registration.
 */
public final class AgeGateViewModel extends ViewModel {
    public final MutableLiveData<RegisterAgeGateResponse> stateData = new MutableLiveData<>();
}
