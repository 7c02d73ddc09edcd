package app.lambdas;

import app.feed.DFReportUtils;
import app.feed.EventLogger2;
import app.feed.ModuleTask;
import app.feed.StateChangeInfo;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Dynamic-feature reports run on the event logger's executor, chosen by index. 1 logs a module
 * task's state change: the task's fields, the new state, its error code and the exception message
 * when there is one. Returns null.
 */
public final class ReportCallable implements Callable<Object> {
    public final ModuleTask moduleTask;
    public final StateChangeInfo info;
    public final int index;

    public ReportCallable(ModuleTask moduleTask, StateChangeInfo info, int index) {
        this.moduleTask = moduleTask;
        this.info = info;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        if (index == 1) {
            JSONObject json = DFReportUtils.buildTaskJson(moduleTask);
            json.put("state", info.state);
            json.put("error_code", info.errorCode);
            if (info.exception != null) {
                json.put("error_msg", String.valueOf(info.exception.getMessage()));
            }
            EventLogger2.logEventV3Safe("df_state_change", json);
        }
        return null;
    }
}
