/*
 * Shows an appeal popup from an activity. show() checks that the activity can host a dialog,
 * subscribes an observer bound to this handler to the host's result live value, and asks the host
 * to start its work. showActionButton turns a button state's style into a row option with a click
 * callback. The consent-state queries read two flags: show clears dismissed, reset sets it, and
 * pendingShow backs isShown.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;

import Y.ChangeObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;

public final class CompliancePopupHandler implements ConsentStateHolder {
    public final Activity activity;
    public final AppealStatusHandler host;
    public BottomSheet dialog;
    public boolean dismissed;
    public boolean pendingShow;

    public CompliancePopupHandler(Activity activity, AppealStatusHandler host) {
        this.activity = activity;
        this.host = host;
    }

    /**
     * A style that matches none of the cases adds no option.
     */
    public final void showActionButton(ButtonRowSection section, AppealDialogButtonState state) {
        switch (state.style) {
            case DESTRUCTIVE:
                section.addOption(2, state.title, (Function1) new AnchorLoadCallback(this, state, 15));
                break;
            case SECONDARY:
                section.addOption(1, state.title, (Function1) new AnchorLoadCallback(this, state, 14));
                break;
            case PRIMARY:
                section.addOption(0, state.title, (Function1) new AnchorLoadCallback(this, state, 13));
                break;
        }
    }

    @Override
    public final boolean isAccepted() {
        return this.dismissed;
    }

    @Override
    public final void reset() {
        this.dismissed = true;
    }

    @Override
    public final boolean isShown() {
        return this.pendingShow;
    }

    @Override
    public final void show() {
        this.dismissed = false;
        // Requires an activity that is not finishing and is a FragmentActivity, with no dialog
        // showing. isDismissed is true while the dialog is showing.
        if (!activity.isFinishing() && !isDismissed() && activity instanceof FragmentActivity) {
            if (host != null) {
                // The observer is tied to the activity's lifecycle, so the activity must be a
                // LifecycleOwner, which the FragmentActivity check above guarantees.
                host.resultLiveData.observe((LifecycleOwner) activity, new ChangeObserver(this, 25));
                host.onAction();
            }
        }
    }

    @Override
    public final boolean isDismissed() {
        if (dialog != null) {
            return dialog.dialog.isShowing();
        }
        return false;
    }
}
