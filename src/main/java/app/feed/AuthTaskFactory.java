package app.feed;

import android.os.Bundle;

import com.zhiliaoapp.musically.tg.R;

/**
 * The birthday page of the sign-in flow (AccountManager.newAuthTask): the date-of-birth page with
 * the flow's arguments. Its picker also reports each changed field to a DateSelectionHandler, which
 * ranks the fields by the order they were first changed (0 while a field is unchanged).
 */
public final class AuthTaskFactory extends DateOfBirthFragment {
    public final int taskType;
    public final String uid;
    public final int authMode;
    public final boolean enable;
    public int yearOrder;
    public int monthOrder;
    public int dayOrder;

    public AuthTaskFactory(int taskType, String uid, int authMode, boolean enable) {
        this.taskType = taskType;
        this.uid = uid;
        this.authMode = authMode;
        this.enable = enable;
    }

    public final PickerEventBus getEventBus() {
        return getViewModel();
    }

    /** Runs after the page's onViewCreated, each time its view is made. */
    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        ((DatePickerView) findCachedView(R.id.bx1)).changeListener = new DateSelectionHandler(this);
    }
}
