/*
 * Drives the NOT_FEED stage: adding tasks flushes the NOT_FEED queue straight away, and entering
 * the stage posts message 1209 two seconds later, which hands off to the base dispatch only while
 * the stage is still active.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;

import java.util.List;

public final class NotFeedRefresher extends StageListenerBase implements Handler.Callback {

    public UniqueHandler handler = new UniqueHandler(this);
    public boolean active;

    @Override
    public TaskType getStage() {
        return TaskType.NOT_FEED;
    }

    @Override
    public void onEnter() {
        // Set before posting so the delayed message sees the stage as active; onExit clears it,
        // and a message arriving after that returns without dispatching.
        active = true;
        handler.sendUniqueDelayed(1209, 2000L);
    }

    @Override
    public void onItemAdded(LegoTaskInfo taskInfo) {
        super.onItemAdded(taskInfo);
        refreshNotFeed();
    }

    @Override
    public void onItemsAdded(List<? extends LegoTaskInfo> items) {
        super.onItemsAdded(items);
        refreshNotFeed();
    }

    @Override
    public void onExit() {
        active = false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        dispatchMessage(TaskType.NOT_FEED, handler, 1209);
        return true;
    }

    @Override
    public void dispatchMessage(TaskType stage, UniqueHandler h, int msgId) {
        if (!active) {
            return;
        }
        super.dispatchMessage(stage, h, msgId);
    }

    public static void refreshNotFeed() {
        Lego.processRegistry.flushTasks(TaskType.NOT_FEED);
    }
}
