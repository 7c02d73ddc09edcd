package app.feed;

/**
 * A request task: Lego.serviceRegistry queues it by its LegoTaskType and the request stages call
 * execute(). getTaskType and getSchedule are its two names for that type, and its stage is the
 * request stage the type maps to (ProcessTypeMapper). Name, priority, thread kind and process
 * mask default as for LegoTask.
 */
public interface ChainedTask extends LegoTaskInfo {
    void execute();

    default LegoTaskType getTaskType() {
        return getSchedule();
    }

    default LegoTaskType getSchedule() {
        return LegoTaskType.NORMAL;
    }

    default TaskDependencies getStage() {
        return (TaskDependencies) ProcessTypeMapper.INSTANCE.typeMap.get(getTaskType());
    }

    default String getClassName() {
        return getClass().getSimpleName();
    }

    default String getName() {
        return getClassName();
    }

    default String getKey() {
        return getName();
    }

    default int getProcessType() {
        return ProcessType.CPU;
    }

    default int getWorkType() {
        return getProcessType();
    }

    default int getThreadType() {
        return getWorkType();
    }

    default int getPriority() {
        return 3;
    }

    default int targetProcess() {
        return 1048575;
    }
}
