/*
 * Callable that reports one SDK load attempt as an im_sdk_load event, adding the time since cold
 * start and common params.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ImSdkLoadTimeReporter<V> implements Callable {
    public long costTime;
    public boolean success;
    public String errorMsg;
    public String enterFrom;
    public int retryTimes;

    public ImSdkLoadTimeReporter(long costTime, boolean success, String errorMsg, String enterFrom, int retryTimes) {
        super();
        this.costTime = costTime;
        this.success = success;
        this.errorMsg = errorMsg;
        this.enterFrom = enterFrom;
        this.retryTimes = retryTimes;
    }

    @Override
    public final Object call() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("cost_time", String.valueOf(this.costTime));
        // Success maps to result 0 and failure to -1.
        String result = "0";
        if(!this.success) {
            result = "-1";
        }

        map.put("result", result);
        String error = this.errorMsg;
        // A null error message is sent as an empty string.
        map.put("error_msg", error != null ? error : "");
        map.put("enter_from", this.enterFrom);
        map.put("retry_times", String.valueOf(this.retryTimes));
        // Measured when the task runs, not when it was created. If coldStartTime was never set, it
        // is 0 and this value is the raw current time in milliseconds.
        map.put("cold_start_time_diff", String.valueOf(System.currentTimeMillis() - ColdStartHolder.coldStartTime));
        ImEventReporter.reportWithCache("im_sdk_load", map);
        return Unit.INSTANCE;
    }
}
