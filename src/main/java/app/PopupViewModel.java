package app;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.feed.PopupShowDismissCallback;
import app.feed.PopupDismissEvent;
import app.feed.UniversalPopup;
import app.feed.UniversalPopupResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The state of a universal popup activity: the popups it shows, bottom first, and the events its
 * popups raise for it (open a link, confirm, dismiss). Each popup fragment reports to it.
 */
public final class PopupViewModel extends ViewModel implements PopupShowDismissCallback {
    /** The popups on screen, bottom first; the activity keeps its fragments in step with it. */
    public final MutableLiveData<List<UniversalPopup>> popupStackLiveData = new MutableLiveData<>();

    /** What the popups ask the activity to do, as PopupBase events. */
    public final MutableLiveData<Object> eventLiveData = new MutableLiveData<>();

    /**
     * The activity's view model. A new one starts with the popups of the response the activity
     * was started with ("universal_popup_response").
     */
    public static PopupViewModel newInstance(FragmentActivity activity) {
        PopupViewModel viewModel = new ViewModelProvider(activity).get(PopupViewModel.class);
        if (viewModel.popupStackLiveData.getValue() == null) {
            Serializable extra = activity.getIntent().getSerializableExtra("universal_popup_response");
            List<UniversalPopup> popups = extra instanceof UniversalPopupResponse
                    ? ((UniversalPopupResponse) extra).popups : null;
            viewModel.popupStackLiveData.setValue(popups != null ? new ArrayList<>(popups) : new ArrayList<>());
        }
        return viewModel;
    }

    /** No popup could be shown, so the activity is told to close. */
    public void onStackEmpty() {
        eventLiveData.setValue(PopupDismissEvent.INSTANCE);
    }

    /** A popup's fragment is on screen; the stack already lists it, so nothing changes. */
    public void onPopupAdded() {
    }

    /** The top popup was dismissed: it leaves the stack, and the activity closes with the last one. */
    @Override
    public void onDismissed(String reason) {
        List<UniversalPopup> stack = popupStackLiveData.getValue();
        List<UniversalPopup> rest = stack != null ? new ArrayList<>(stack) : new ArrayList<>();
        if (!rest.isEmpty()) {
            rest.remove(rest.size() - 1);
        }
        popupStackLiveData.setValue(rest);
        if (rest.isEmpty()) {
            eventLiveData.setValue(PopupDismissEvent.INSTANCE);
        }
    }

    /** Showing changes nothing here. */
    @Override
    public void onShow() {
    }
}
