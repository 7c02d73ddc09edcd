/*
 * Runs after a task that yields a Boolean and decides what happens to an in-app push. When the
 * result is true and an activity is in the foreground, the push is shown there at once. Otherwise
 * the push is queued as a bubble on the BubbleManager, and a task event is reported with the
 * push's control type, id and tasks. The event's reason is "not_cold_launch" when no activity was
 * available and "occupied" when the task result was false.
 */
package app.feed;

import android.app.Activity;

import kotlin.Unit;

public final class PopupShowContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public InAppPushData data;
    public BubbleManager manager;
    public boolean showPopup;

    public PopupShowContinuation(BubbleManager bubbleManager, InAppPushData inAppPushData, boolean z) {
        this.manager = bubbleManager;
        this.data = inAppPushData;
        this.showPopup = z;
    }

    @Override
    public final Object then(TaskExecutor taskExecutor) {
        // The control type defaults to 0 when the push has no control config.
        int i = 0;
        if (((Boolean) taskExecutor.getResult()).booleanValue()) {
            Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
            if (currentActivity != null) {
                InAppPushHelper.show(currentActivity, this.data);
            } else {
                this.manager.addBubble(this.showPopup, this.data);
                ControlConfig controlConfig = this.data.control;
                if (controlConfig != null) {
                    i = controlConfig.type;
                }
                String str = this.data.inAppPushId;
                // A null push id or tasks value is reported as "".
                if (str == null) {
                    str = "";
                }
                String str2 = this.data.tasks;
                if (str2 == null) {
                    str2 = "";
                }
                PendantEventReporter.reportTaskEvent(i, str, str2, "not_cold_launch");
            }
        } else {
            this.manager.addBubble(this.showPopup, this.data);
            ControlConfig controlConfig2 = this.data.control;
            if (controlConfig2 != null) {
                i = controlConfig2.type;
            }
            String str3 = this.data.inAppPushId;
            if (str3 == null) {
                str3 = "";
            }
            String str4 = this.data.tasks;
            if (str4 == null) {
                str4 = "";
            }
            PendantEventReporter.reportTaskEvent(i, str3, str4, "occupied");
        }
        // Unit is returned because the continuation produces no value of its own.
        return Unit.INSTANCE;
    }
}
