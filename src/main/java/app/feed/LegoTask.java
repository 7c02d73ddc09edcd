package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

/**
 * A startup task run by Lego (a LegoTaskInfo): run() does the work on the thread its type selects. targetProcess
 * is the mask of processes it runs in (1048575: all). The other members are the names tasks
 * give their key, priority, thread kind and stage; each defaults as most tasks write it.
 */
public interface LegoTask extends LegoTaskInfo {
    static TaskDependencies $default$getDependencies(LegoTask task) {
        return LegoTaskDefaults.defaultDependencies(task);
    }

    static TaskDependencies $default$getTaskPolicy(LegoTask task) {
        return LegoTaskDefaults.defaultDependencies(task);
    }

    void run(Context context);

    TaskType type();

    default int targetProcess() {
        return 1048575;
    }

    default String getTaskName() {
        return getClass().getSimpleName();
    }

    default String getTaskKey() {
        return getTaskName();
    }

    default String getKey() {
        return getTaskName();
    }

    default String getTaskId() {
        return getTaskName();
    }

    default String getName() {
        return getTaskName();
    }

    default String name() {
        return getTaskName();
    }

    default String getDisplayName() {
        return getTaskName();
    }

    default String getSimpleTaskName() {
        return getTaskName();
    }

    default String taskName() {
        return getTaskName();
    }

    default String simpleName() {
        return getTaskName();
    }

    default String getClassName() {
        return getClass().getName();
    }

    default String getTag() {
        return getTaskName();
    }

    default int getPriority() {
        return 3;
    }

    default int priority() {
        return getPriority();
    }

    default int getTaskLevel() {
        return getPriority();
    }

    default int getPriorityLevel() {
        return getPriority();
    }

    default int getLegoPriority() {
        return ProcessType.CPU;
    }

    default int getProcessType() {
        return ProcessType.CPU;
    }

    default int processType() {
        return getProcessType();
    }

    default int getThreadType() {
        return getProcessType();
    }

    default int getTaskType() {
        return getProcessType();
    }

    default int getCoreType() {
        return getProcessType();
    }

    default int getResourceType() {
        return getProcessType();
    }

    default int getCpuType() {
        return getProcessType();
    }

    default int getWorkType() {
        return getProcessType();
    }

    default int getVersion() {
        return 0;
    }

    default int getTaskGroup() {
        return 0;
    }

    default TaskDependencies getDependencies() {
        return LegoTaskDefaults.defaultDependencies(this);
    }

    default TaskDependencies dependencies() {
        return getDependencies();
    }

    default TaskDependencies getLaunchPolicy() {
        return getDependencies();
    }

    default TaskDependencies getTaskConfig() {
        return getDependencies();
    }

    default TaskDependencies getSchedule() {
        return getDependencies();
    }

    default TaskDependencies scheduler() {
        return getDependencies();
    }

    default TaskDependencies getThreadPolicy() {
        return getDependencies();
    }

    default TaskDependencies getStage() {
        return getDependencies();
    }

    default TaskDependencies getScope() {
        return getDependencies();
    }

    default TaskDependencies getTaskPolicy() {
        return getDependencies();
    }

    default TaskDependencies getLegoTask() {
        return getDependencies();
    }
}
