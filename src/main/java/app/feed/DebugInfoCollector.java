/*
 * Gathers Lynx debug details for crash reports in a coroutine body that never suspends.
 * invokeSuspend builds a string map from the view's session URI and the merged container cache,
 * hands it to Npth.addTags, then reports this.url through MonitorService. invoke and create only
 * build a fresh instance carrying the same view and url.
 */
package app.feed;

import android.net.Uri;
import com.bytedance.crash.Npth;
import com.lynx.tasm.LynxEnv;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Kotlin coroutine for debug info collection
public final class DebugInfoCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public LynxKitView view;
    public String url;

    /**
     * Arity 2 matches the two arguments of invoke; mk is the continuation that receives the result
     * once the body finishes.
     */
    public DebugInfoCollector(LynxKitView view, String url, Continuation<? super DebugInfoCollector> mk) {
        super(2, (Continuation) mk);
        this.view = view;
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> mk) {
        LynxKitView lynxKitView = this.view;
        String str = this.url;
        return (Continuation<Unit>) (Continuation) new DebugInfoCollector(lynxKitView, str, (Continuation) mk);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ErrorLogger.checkResult(result);

        try {
            Map debugInfo = new LinkedHashMap();
            HybridSession kitParams = this.view.kitParams;
            // With no session the URI is null, and String.valueOf turns it into the text "null"
            // for the tag.
            Uri url = kitParams != null ? kitParams.getUri() : null;
            debugInfo.put("last_lynx_url", String.valueOf(url));

            List recentUrlList = new ArrayList();
            // Adds one item per cache entry: a cleared weak reference or a null id adds an empty
            // string, so lynx_instance_num counts entries, not live containers. For example ids a,
            // (cleared), b give "[a, , b]" and "3".
            for (Map.Entry<String, WeakReference<HybridContainer>> entry : HybridContainerCache.getMergedCache().entrySet()) {
                HybridContainer context = entry.getValue().get();
                String containerId;
                if (context == null || (containerId = context.getContainerId()) == null) {
                    containerId = "";
                }
                recentUrlList.add(containerId);
            }
            debugInfo.put("recent_lynx_url_list", recentUrlList.toString());
            debugInfo.put("lynx_instance_num", String.valueOf(recentUrlList.size()));

            LynxEnv.inst();
            debugInfo.put("lynx_version", "2.16.9-rc.4-ProdLite");

            Npth.addTags(debugInfo);
            MonitorService monitorService = MonitorService.INSTANCE;
            monitorService.report(EventReporter.INSTANCE.resolve(this.url), this.url);
        } catch (Throwable e0) {
            String msg = String.valueOf(e0.getMessage());
            MonitorLogger.DEFAULT.log(msg, LogTag.E, "");
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DebugInfoCollector) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
