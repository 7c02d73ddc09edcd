package common;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.feed.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on button 0, 1 or 2 of an action sheet: closes the sheet through its state (so the dismiss
 * callback does not run), then calls the state's positive, negative or neutral callback with the
 * activity.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogState state;
    public final FragmentActivity activity;
    public final int index;

    public DialogClickListener(DialogState state, FragmentActivity activity, int index) {
        this.state = state;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.state.dismiss();
        Function1<FragmentActivity, Unit> callback = this.index == 0 ? this.state.onPositive
                : this.index == 1 ? this.state.onNegative : this.state.onNeutral;
        if (callback != null) {
            callback.invoke(this.activity);
        }
    }
}
