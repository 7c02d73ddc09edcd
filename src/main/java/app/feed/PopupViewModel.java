/*
 * View model contract for a popup: setters for config, blocking, shown state, status and popup id,
 * LiveData to watch the shown flag and last-shown time, and a single-event dismiss stream.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PopupViewModel {
    void setConfig(AgeGateUiModel config);

    void setBlocking(boolean blocking);

    void setShown(boolean shown);

    void setStatus(String status);

    void showFeedback(FeedbackModel2 error, Function0<Unit> onDone);

    LiveData<Date> observeLastShown();

    void setPopupId(String popupId);

    LiveData<Boolean> observeShown();

    SingleLiveEvent<Unit> getDismissFlow();
}
