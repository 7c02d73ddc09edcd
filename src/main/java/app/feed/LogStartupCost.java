/*
 * Logs a prf_lynx_decompression_action event with startCost and bootFinishCost from the
 * constructor and runLegoTaskCost from the task.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogStartupCost extends LambdaBase implements Function0 {
    public OfflineResourceManager task;
    public long startCost;
    public long bootFinishCost;

    public LogStartupCost(OfflineResourceManager offlineResourceManager, long j, long j2) {
        super(0);
        this.task = offlineResourceManager;
        this.startCost = j;
        this.bootFinishCost = j2;
    }

    @Override
    public final Object invoke() {
        EventParams eventParams = new EventParams();
        eventParams.put("startCost", this.startCost);
        eventParams.put("bootFinishCost", this.bootFinishCost);
        // legoTaskCost is read when the action runs, not when it is built, so it reflects the task
        // at that moment.
        eventParams.put("runLegoTaskCost", this.task.legoTaskCost);
        AppLogEventTracker.logMap("prf_lynx_decompression_action", eventParams.values);
        return Unit.INSTANCE;
    }
}
