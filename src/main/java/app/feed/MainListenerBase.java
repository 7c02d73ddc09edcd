package app.feed;

import java.util.List;

/**
 * Base of a Lego stage. Lego calls clear when the stage starts and refresh when it stops
 * (Lego.startStage / stopStage), add and addAll as its tasks arrive and remove before a batch is
 * re-added. A stage reacts through onStart, onStop, onTaskStart and onTasksStart, or through
 * their other names onEnter, onExit, onItemAdded and onItemsAdded; a stage bound to a task type
 * (StageListenerBase) keeps its tasks in Lego.processRegistry under that type.
 */
public abstract class MainListenerBase implements ZeroRatingDataStore {
    @Override
    public LegoTaskInfo find(LegoTaskInfo task) {
        return null;
    }

    @Override
    public void add(LegoTaskInfo task) {
        onTaskStart(task);
    }

    @Override
    public void addAll(List<? extends LegoTaskInfo> tasks) {
        onTasksStart(tasks);
    }

    @Override
    public void remove(LegoTaskInfo task) {
    }

    @Override
    public void clear() {
        onStart();
    }

    @Override
    public void refresh() {
        onStop();
    }

    public void onStart() {
        onEnter();
    }

    public void onStop() {
        onExit();
    }

    public void onTaskStart(LegoTaskInfo task) {
        onItemAdded(task);
    }

    public void onTasksStart(List<? extends LegoTaskInfo> tasks) {
        onItemsAdded(tasks);
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public void onItemAdded(LegoTaskInfo task) {
    }

    public void onItemsAdded(List<? extends LegoTaskInfo> tasks) {
    }
}
