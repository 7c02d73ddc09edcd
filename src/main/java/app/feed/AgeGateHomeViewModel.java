package app.feed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Date;

import kotlin.Unit;

/**
 * State of the age-gate popup page: a back press asks the popup to close through dismissFlow; the
 * popup manager observes when the page was last shown and whether it shows now.
 */
public final class AgeGateHomeViewModel extends ViewModel {
    public final SingleLiveEvent<Unit> dismissFlow = new SingleLiveEvent<>();
    public final MutableLiveData<Date> lastShownLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> shownLiveData = new MutableLiveData<>();
}
