/*
 * Success continuation that hands the loaded ResourceResult back through the holder's element
 * field rather than through a callback. It stamps the result with the request's container tag and
 * id and records resolve and total times. It then reports success and metrics, dispatches the
 * success event, may start file watching and logs the load trace. Unlike
 * ResourceLoadSuccessHandler, it does not remove the task from the shared observers map.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ResourceLoadHolderHandler extends LambdaBase implements Function1 {
    public AnimatorRef<ResourceResult> holder;
    public ResourceRequestParams request;
    public JSONObject metrics;
    public LoadTimer timer;
    public ResourceLoadState loadResult;

    public ResourceLoadHolderHandler(AnimatorRef<ResourceResult> animatorRef, ResourceRequestParams params, JSONObject jSONObject, LoadTimer loadTimer, ResourceLoadState state) {
        super(1);
        this.holder = animatorRef;
        this.request = params;
        this.metrics = jSONObject;
        this.timer = loadTimer;
        this.loadResult = state;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = null;
            ResourceLoadState state = (ResourceLoadState) obj;
            // The holder is written first, so the result is visible there even if a later step
            // throws.
            this.holder.element = state.result;
            ResourceResult resourceResult = this.holder.element;
            // Null results are left unstamped; without a container session, both tag and id become
            // null.
            if (resourceResult != null) {
                ContainerSession containerSession = this.request.container;
                resourceResult.containerTag = containerSession != null ? containerSession.containerTag : null;
            }
            ResourceResult resourceResult2 = this.holder.element;
            if (resourceResult2 != null) {
                ContainerSession containerSession2 = this.request.container;
                resourceResult2.containerId = containerSession2 != null ? containerSession2.containerId : str;
            }

            // m_resolve and m_total are taken at invoke time, so they measure up to this callback.
            this.metrics.put("m_resolve", this.timer.resolveDuration());
            this.metrics.put("m_total", this.timer.totalDuration());
            ResourceMonitor.reportSuccess(state.result, this.request);
            ResourceMonitor.reportMetrics(this.metrics, state.result, this.request, true);
            LoadEventDispatcher.INSTANCE.onLoadSuccess(state.result, this.loadResult.params);
            // The watch check reads the source from the new state but the bundle name from the
            // captured load state. That state's result must be a LocalResourceRequest, or the cast
            // throws ClassCastException.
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
