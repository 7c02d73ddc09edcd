package app.feed;

import android.content.Context;

/**
 * The compliance settings request as a Lego task (ComplianceSettingMode.apply adds it with
 * LegoTaskType.IDLE): queued under the type it was made with, it fetches the compliance
 * settings through CompliancePersonalization, which stores them when they arrive.
 */
public final class LegoTaskRequest implements ChainedTask {
    public final LegoTaskType taskType;

    public LegoTaskRequest(LegoTaskType taskType) {
        this.taskType = taskType;
    }

    @Override
    public final LegoTaskType getTaskType() {
        return taskType;
    }

    @Override
    public final void execute() {
        CompliancePersonalization.INSTANCE.enqueueTask(null);
    }

    @Override
    public void run(Context context) {
    }
}
