package app.feed;

import android.os.Handler;
import android.os.Message;

/**
 * Lego's delayed start-up steps, on the looper of the thread that runs Lego.init (the main one): 1205, sent 15 s after init, finishes the boot
 * stages if nothing has finished them by then; 1207 and 1208, sent 1 s and 5 s after a cold boot
 * ends, start the sparse task stage and the sparse service stage.
 */
public final class DelayScheduler implements Handler.Callback {
    /** Set when the application's onCreate runs. */
    public static boolean started;
    public static final UniqueHandler handler = new UniqueHandler(new DelayScheduler());

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1205:
                if (!BootStateManager.isBootFinished()) {
                    Lego.dispatchBootTasks();
                }
                return true;
            case 1207:
                Lego.startStage(TaskDependencies.TASK_SPARSE);
                return true;
            case 1208:
                Lego.startStage(TaskDependencies.SERVICE_SPARSE);
                return true;
            default:
                return false;
        }
    }
}
