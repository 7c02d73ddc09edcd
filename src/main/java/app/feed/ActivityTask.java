package app.feed;

import android.app.Activity;

/**
 * A Lego task prepared for an activity (an inflate task): Lego.INSTANCE.addTask hands it to
 * TaskCache, which prepares it once per key with the live activity of getActivityClass (null
 * when there is none). Name, priority, thread kind and process mask default as for LegoTask.
 */
public interface ActivityTask extends LegoTaskInfo {
    TaskDependencies getDependencies();

    void prepare(Activity activity);

    default void attach(Activity activity) {
        prepare(activity);
    }

    /** The activity class whose instance the task is prepared with; null for none. */
    default Class<? extends Activity> getActivityClass() {
        return null;
    }

    /** The theme of the context the task is prepared in; 0 for none. */
    default int getThemeResId() {
        return 0;
    }

    default TaskDependencies getStage() {
        return getDependencies();
    }

    default String getTaskName() {
        return getClass().getSimpleName();
    }

    default String getName() {
        return getTaskName();
    }

    default String getKey() {
        return getTaskName();
    }

    default int getProcessType() {
        return ProcessType.CPU;
    }

    default int getThreadType() {
        return getProcessType();
    }

    default int getPriority() {
        return 3;
    }

    default int targetProcess() {
        return 1048575;
    }
}
