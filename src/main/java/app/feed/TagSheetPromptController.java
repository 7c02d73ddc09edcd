/*
 * Holds the state of a tag prompt sheet: the host activity, the sheet's content view, an optional
 * dismiss listener and the event names reported for user actions. TagSheetPromptDismissListener
 * clears contentView and reports the dismiss reason through reportEvent.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.content.DialogInterface;
import android.view.View;

import Y.ACallableS0S1100000_1;

public final class TagSheetPromptController {
    public View contentView;
    public FragmentActivity currentCallback;
    public final String eventClickAllow = "click_allow";
    public final String eventClickBackground = "click_background";
    public final String eventClickClose = "click_close";
    public final String eventClickNotNow = "click_not_now";
    public final String eventShow = "show";
    public DialogInterface.OnDismissListener dismissListener;
    public final FragmentActivity initialCallback;
    public String pageName;

    public TagSheetPromptController(FragmentActivity hostActivity) {
        this.currentCallback = hostActivity;
        this.initialCallback = hostActivity;
    }

    /**
     * Does nothing while contentView is null, which includes the time after a dismiss.
     */
    public final void bindView(DialogCallback gestureCallback) {
        View view = this.contentView;
        if (view != null) {
            SheetCallbacks.applyToTagSheet(view, gestureCallback);
        }
    }

    /**
     * Submits a callable holding this controller and the event name to the app-log executor.
     */
    public final void reportEvent(String event) {
        TaskExecutor.submit(new ACallableS0S1100000_1(this, event, 23), AppLogEventTracker.getExecutor(), null);
    }
}
