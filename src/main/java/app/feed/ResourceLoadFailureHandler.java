/*
 * Failure continuation for an asynchronous resource load. It logs the load trace, records total
 * time, removes the task from the shared observers map and passes the error to the caller's
 * onError. It then reports the failure and metrics and dispatches the failure event.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ResourceLoadFailureHandler extends LambdaBase implements Function1 {
    public ResourceLoadState loadResult;
    public JSONObject metrics;
    public LoadTimer timer;
    public ResourceLoadTask config;
    public ResourceRequestParams request;
    public Function1<Throwable, Unit> onError;

    public ResourceLoadFailureHandler(ResourceLoadState state, JSONObject jSONObject, LoadTimer loadTimer, ResourceLoadTask task, ResourceRequestParams params, Function1<? super Throwable, Unit> function1) {
        super(1);
        this.loadResult = state;
        this.metrics = jSONObject;
        this.timer = loadTimer;
        this.config = task;
        this.request = params;
        this.onError = (Function1<Throwable, Unit>)function1;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String message;
            Throwable error = (Throwable)obj;
            // The load trace is logged first, before any later step can throw.
            MonitorLogger.log$default(MonitorLogger.INSTANCE, this.loadResult.result.loadTrace.toString(), null, null, 6, null);
            this.metrics.put("m_total", this.timer.totalDuration());
            // Removing the task here means a failed task no longer appears among the observers.
            GeckoResourceWatcher.observers.remove(this.config);
            // onError runs before the monitoring reports, so an exception thrown from it skips
            // those reports and the failure dispatch.
            this.onError.invoke(error);
            ResourceResult resourceResult = this.loadResult.result;
            ResourceRequestParams params = this.request;
            String message2 = error.getMessage();
            // A null error message is reported as an empty string.
            if (message2 == null) {
                message = "";
            }
            else {
                message = message2;
            }
            ResourceMonitor.reportFailure(resourceResult, params, message);
            JSONObject jSONObject = this.metrics;

            // The metrics are reported with false to mark the load as failed, after m_total was
            // recorded above.
            ResourceMonitor.reportMetrics(jSONObject, this.loadResult.result, this.request, false);
            LoadEventDispatcher.INSTANCE.onLoadFailure(this.loadResult.result, this.loadResult.params, error);
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
