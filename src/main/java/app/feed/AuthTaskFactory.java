package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zhiliaoapp.musically.tg.R;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The birthday page of the sign-in flow. Its picker reports each changed field to a
 * DateSelectionHandler, which publishes the date on the event bus and ranks the fields by the order
 * they were first changed (0 while a field is unchanged).
 */
public final class AuthTaskFactory extends Fragment implements PopupViewModel {
    public final int taskType;
    public final String uid;
    public final int authMode;
    public final boolean enable;
    public int yearOrder;
    public int monthOrder;
    public int dayOrder;
    public AgeGateUiModel config;
    public boolean blocking;
    public String status;
    public String popupId;
    public final MutableLiveData<Boolean> shown = new MutableLiveData<>();
    public final MutableLiveData<Date> lastShown = new MutableLiveData<>();
    public final SingleLiveEvent<Unit> dismissFlow = new SingleLiveEvent<>();

    public AuthTaskFactory(int taskType, String uid, int authMode, boolean enable) {
        this.taskType = taskType;
        this.uid = uid;
        this.authMode = authMode;
        this.enable = enable;
    }

    public final PickerEventBus getEventBus() {
        return new ViewModelProvider(this).get(PickerEventBus.class);
    }

    @Override
    public final void setConfig(AgeGateUiModel config) {
        this.config = config;
        View view = getView();
        if (view != null && config != null) {
            applyBounds((DatePickerView) view.findViewById(R.id.bx1), config);
        }
    }

    @Override
    public final void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    /** Showing the page also stamps the time it was last shown. */
    @Override
    public final void setShown(boolean isShown) {
        this.shown.setValue(isShown);
        if (isShown) {
            this.lastShown.setValue(new Date());
        }
    }

    @Override
    public final void setStatus(String status) {
        this.status = status;
    }

    /** An error message is toasted and the callback is not run; without one the callback runs at once. */
    @Override
    public final void showFeedback(FeedbackModel2 error, Function0<Unit> onDone) {
        if (error != null && error.errorModel != null && error.errorModel.getErrorMessage() != null && getContext() != null) {
            Toast.makeText(getContext(), error.errorModel.getErrorMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        onDone.invoke();
    }

    @Override
    public final LiveData<Date> observeLastShown() {
        return this.lastShown;
    }

    @Override
    public final void setPopupId(String popupId) {
        this.popupId = popupId;
    }

    @Override
    public final LiveData<Boolean> observeShown() {
        return this.shown;
    }

    @Override
    public final SingleLiveEvent<Unit> getDismissFlow() {
        return this.dismissFlow;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vn, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DatePickerView picker = view.findViewById(R.id.bx1);
        picker.changeListener = new DateSelectionHandler(this);
        if (this.config != null) {
            applyBounds(picker, this.config);
        }
    }

    /** A missing default date opens the picker now; a missing upper bound caps it at now. */
    private static void applyBounds(DatePickerView picker, AgeGateUiModel config) {
        picker.setDate(config.getDefaultDate() != null ? config.getDefaultDate() : new Date());
        java.util.Calendar upper = java.util.Calendar.getInstance();
        upper.setTime(config.getUpperBound() != null ? config.getUpperBound() : new Date());
        picker.setUpperBoundDate(upper);
    }
}
