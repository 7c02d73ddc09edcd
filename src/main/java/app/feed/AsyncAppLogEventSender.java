/*
 * Takes a named JSON result and hands it to a LogSendTask, which runs on the thread pool of the
 * app-log dependency.
 */
package app.feed;

import app.tasks.LogSendTask;

import com.bytedance.ies.android.base.runtime.depend.IAppLogDepend;

import org.json.JSONObject;

public final class AsyncAppLogEventSender implements JsonResultCallback {
    @Override
    public final void onResult(String eventName, JSONObject jsonObject) {
        LogSendTask logSendTask = new LogSendTask(jsonObject, eventName, 10);
        IAppLogDepend iAppLogDepend = AppLogDependProvider.get();
        // When AppLogDependProvider returns no dependency, the task is handed over with a null
        // pool.
        TaskExecutor.execute(logSendTask, iAppLogDepend != null ? iAppLogDepend.getLogThreadPool() : null, null);
    }
}
