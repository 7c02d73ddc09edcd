package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.zero.rating.ZeroRatingServiceImpl;

/**
 * Hands out the zero-rating pre-perf task: at boot finish it registers or schedules the
 * zero-rating refresh job, as the pre-perf version in the settings asks.
 */
public final class zeroRatingTaskProvider {
    private static LegoTask task;

    private zeroRatingTaskProvider() {
    }

    public static LegoTask getTask() {
        if (task == null) {
            task = new PrePerfTask();
        }
        return task;
    }

    static final class PrePerfTask implements LegoTask {
        @Override
        public void run(Context context) {
            ZeroRatingServiceImpl.getInstance().initIfAllowed();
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
}
