/*
 * Rejection continuation for a synchronous load. It logs the rejected uri, records total time,
 * reports the failure and metrics, dispatches the failure event and logs the load trace. Unlike
 * ResourceLoadFailureHandler, it neither touches the observers map nor calls an error callback;
 * the error is only reported.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SyncLoadRejectHandler extends LambdaBase implements Function1 {
    public String uri;
    public JSONObject metrics;
    public LoadTimer timer;
    public ResourceLoadState loadResult;
    public ResourceRequestParams request;

    public SyncLoadRejectHandler(String str, JSONObject jSONObject, LoadTimer loadTimer, ResourceLoadState state, ResourceRequestParams params) {
        super(1);
        this.uri = str;
        this.metrics = jSONObject;
        this.timer = loadTimer;
        this.loadResult = state;
        this.request = params;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String message;
            Throwable error = (Throwable)obj;
            // The debug log comes first and includes the uri captured at construction.
            MonitorLogger.INSTANCE.log("loadSync: reject uri =" + this.uri, LogTag.D, "ResourceLoader");
            this.metrics.put("m_total", this.timer.totalDuration());
            ResourceResult resourceResult = this.loadResult.result;
            ResourceRequestParams params = this.request;
            // A null message becomes an empty string in the failure report.
            String message2 = error.getMessage();
            if (message2 == null) {
                message = "";
            }
            else {
                message = message2;
            }
            ResourceMonitor.reportFailure(resourceResult, params, message);
            JSONObject jSONObject = this.metrics;

            ResourceMonitor.reportMetrics(jSONObject, this.loadResult.result, this.request, false);
            LoadEventDispatcher.INSTANCE.onLoadFailure(this.loadResult.result, this.loadResult.params, error);
            // The trace is logged last here, after the failure has been dispatched.
            MonitorLogger.log$default(MonitorLogger.INSTANCE, this.loadResult.result.loadTrace.toString(), null, null, 6, null);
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
