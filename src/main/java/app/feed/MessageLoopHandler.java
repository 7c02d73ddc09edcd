/*
 * Main-thread handler that drives the floating push display for a ShowScheduler, sharing the
 * scheduler's presenter and the static queues in PendingMessageQueue. Code 1 polls the primary and
 * secondary queues and reschedules itself, code 3 polls the tertiary queue once, and code 2 tears
 * the presenter down. A poll retries after one second while an excluded page is showing. It stops
 * rescheduling once the queues are empty or there is no current activity, and sending the code
 * again restarts it.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.functions.Function0;

public final class MessageLoopHandler extends Handler {
    public ShowScheduler owner;

    public MessageLoopHandler(ShowScheduler owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // 1: show the next queued notification, then poll again after a second
        if(message.what == 1) {
            // Clearing pending code-1 messages first makes repeated sends collapse into this run
            // instead of stacking up extra ticks.
            this.owner.handler.removeMessages(1);
            // With both queues empty or no current activity, the method returns without
            // rescheduling, which ends the loop.
            if((!PendingMessageQueue.primaryQueue.isEmpty() || !PendingMessageQueue.secondaryQueue.isEmpty()) && ActivityTracker.INSTANCE.getCurrentActivity() != null) {
                HomeTabSwitchController.defaultInstance.getService();
                // On a page that SparkPageChecker accepts, nothing is shown and no retry is
                // queued, so the loop stops here as well.
                if(!SparkPageChecker.isInSparkPage(ActivityTracker.INSTANCE.getCurrentActivity())) {
                    if(HomeTabSwitchController.defaultInstance.isOnExcludedPage()) {
                        this.owner.handler.sendEmptyMessageDelayed(1, 1000);
                        return;
                    }

                    NotificationContent content;
                    // The secondary queue has priority. Example: with items in both queues, each
                    // tick takes from the secondary queue, and the primary queue is reached only
                    // once the secondary one is empty.
                    if(!PendingMessageQueue.secondaryQueue.isEmpty()) {
                        content = PendingMessageQueue.drainSecondary();
                    }
                    else {
                        if(!PendingMessageQueue.primaryQueue.isEmpty()) {
                            content = PendingMessageQueue.pollPrimary();
                        }
                        else {
                            content = null;
                        }
                    }

                    if(content != null) {
                        // The presenter is created lazily and then reused across ticks until code
                        // 2 clears it.
                        if(this.owner.presenter == null) {
                            this.owner.presenter = new FloatingPushView();
                        }

                        FloatingPushView presenter = this.owner.presenter;
                        if(presenter != null) {
                            presenter.show(content);
                        }
                    }

                    this.owner.handler.sendEmptyMessageDelayed(1, 1000);
                }
            }

            return;
        }

        // 2: dismiss and drop the current presenter
        if(message.what == 2) {
            // Only a presenter that is still showing is dismissed, but the reference is dropped
            // either way, so the next show builds a new FloatingPushView.
            FloatingPushView presenter = this.owner.presenter;
            if(presenter != null && presenter.isShowing()) {
                presenter.dismiss((Function0) null);
            }

            this.owner.presenter = null;
            return;
        }

        // 3: show the next notification from the third queue
        if(message.what == 3) {
            ShowScheduler scheduler = this.owner;
            scheduler.handler.removeMessages(3);
            // Unlike code 1, this path does not consult SparkPageChecker and schedules no further
            // tick after showing; only the excluded-page case retries.
            if(!PendingMessageQueue.tertiaryQueue.isEmpty() && ActivityTracker.INSTANCE.getCurrentActivity() != null) {
                if(HomeTabSwitchController.defaultInstance.isOnExcludedPage()) {
                    scheduler.handler.sendEmptyMessageDelayed(3, 1000);
                    return;
                }

                NotificationContent content = PendingMessageQueue.pollTertiary();
                if(content != null) {
                    if(scheduler.presenter == null) {
                        scheduler.presenter = new FloatingPushView();
                    }

                    FloatingPushView presenter = scheduler.presenter;
                    if(presenter == null) {
                        return;
                    }

                    presenter.show(content);
                }
            }
        }
    }
}
