package app.feed;

import android.content.Context;

/**
 * The cold-boot notice, run at boot finish when its experiment is on.
 */
public final class ColdBootNoticeTask implements LegoTask {
    @Override
    public void run(Context context) {
        reportColdBoot();
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public int targetProcess() {
        return 1;
    }

    public static void reportColdBoot() {
        // Nothing in the app shows what the notice carries or where it goes, so nothing is sent.
    }
}
