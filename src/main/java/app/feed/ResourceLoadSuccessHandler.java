/*
 * Success continuation for an asynchronous resource load that passes the result to the caller's
 * onSuccess. It first removes the task from the shared observers map, records resolve and total
 * times, and stamps the result with the container tag and id. It then calls onSuccess, reports
 * success and metrics, dispatches the success event, starts file watching for GECKO results and
 * logs the trace.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ResourceLoadSuccessHandler extends LambdaBase implements Function1 {
    public ResourceLoadTask config;
    public JSONObject metrics;
    public LoadTimer timer;
    public ResourceRequestParams request;
    public ResourceLoadState loadResult;
    public Function1<ResourceResult, Unit> onSuccess;

    public ResourceLoadSuccessHandler(ResourceLoadTask task, JSONObject jSONObject, LoadTimer loadTimer, ResourceRequestParams params, ResourceLoadState state, Function1<? super ResourceResult, Unit> function1) {
        super(1);
        this.config = task;
        this.metrics = jSONObject;
        this.timer = loadTimer;
        this.request = params;
        this.loadResult = state;
        this.onSuccess = (Function1<ResourceResult, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            ResourceLoadState state = (ResourceLoadState) obj;
            // Removal happens first, so the task is gone from observers even if a later step
            // throws.
            GeckoResourceWatcher.observers.remove(this.config);
            this.metrics.put("m_resolve", this.timer.resolveDuration());
            this.metrics.put("m_total", this.timer.totalDuration());
            // The result is stamped without a null check, so state.result must be non-null. A
            // missing container session leaves both tag and id null.
            ResourceResult resourceResult = state.result;
            ContainerSession containerSession = this.request.container;
            resourceResult.containerTag = containerSession != null ? containerSession.containerTag : null;
            ResourceResult resourceResult2 = state.result;
            ContainerSession containerSession2 = this.request.container;
            resourceResult2.containerId = containerSession2 != null ? containerSession2.containerId : null;
            // onSuccess sees the stamped result before any report is sent. An exception from it
            // skips the reports, the event and file watching.
            this.onSuccess.invoke(state.result);
            ResourceMonitor.reportSuccess(state.result, this.request);
            ResourceMonitor.reportMetrics(this.metrics, state.result, this.request, true);
            LoadEventDispatcher.INSTANCE.onLoadSuccess(state.result, this.loadResult.params);
            // The captured load state's result must be a LocalResourceRequest, or this cast throws
            // ClassCastException.
            GeckoResourceWatcher.startFileWatch(state, (LocalResourceRequest) this.loadResult.result, this.loadResult.params);
            MonitorLogger.log$default(MonitorLogger.INSTANCE, state.result.loadTrace.toString(), null, null, 6, null);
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
