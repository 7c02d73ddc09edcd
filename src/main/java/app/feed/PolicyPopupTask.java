package app.feed;

import android.app.Activity;
import android.content.Context;

/**
 * The compliance module's start-up task (ComplianceService.getTask): at boot finish of a cold
 * launch it asks for the cold-launch popup over the home screen.
 */
public final class PolicyPopupTask implements LegoTask {
    @Override
    public void run(Context context) {
        Activity home = ActivityTracker.instance.getCurrentActivity();
        if (home != null) {
            PolicyPopupManager.showUniversalPopup(home);
        }
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
