/*
 * Adapts a LynxViewClient to a LynxCallback. Each override forwards its event to one named method
 * of the public delegate and does nothing while the delegate is null. Perf metric objects are
 * converted to JSON before forwarding, and a null metric is passed on as null.
 */
package app.feed;

import com.lynx.tasm.LynxError;
import com.lynx.tasm.LynxPerfMetric;
import com.lynx.tasm.LynxViewClient;

import java.util.Map;

public class LynxViewClientDelegate extends LynxViewClient {

    @Override
    public void L() {
        if(delegate != null) delegate.onPageStart();
    }

    @Override
    public void LB() {
        if(delegate != null) delegate.onLoadSuccess();
    }

    @Override
    public void LC(LynxError error) {
        if(delegate != null) delegate.onFatalError(error);
    }

    /**
     * The LynxError overloads differ only by name: LC goes to onFatalError, LB to onRuntimeError,
     * LBL to onTemplateError and L to onLoadFailed.
     */
    @Override
    public void LB(LynxError error) {
        if(delegate != null) delegate.onRuntimeError(error);
    }

    @Override
    public void LBL(LynxError error) {
        if(delegate != null) delegate.onTemplateError(error);
    }

    @Override
    public void L(LynxError error) {
        if(delegate != null) delegate.onLoadFailed(error);
    }

    @Override
    public void LBL() {
        if(delegate != null) delegate.onPageEnd();
    }

    @Override
    public void L(String event) {
        if(delegate != null) delegate.onNamedEvent(event);
    }

    @Override
    public void LB(LynxPerfMetric metric) {
        // This overload goes to onJsonMessage, while L with a metric goes to onJsonEvent.
        if(delegate != null) delegate.onJsonMessage(metric == null ? null : metric.toJSONObject());
    }

    @Override
    public void L(LynxPerfMetric metric) {
        if(delegate != null) delegate.onJsonEvent(metric == null ? null : metric.toJSONObject());
    }

    @Override
    public void onTimingSetup(Map<String, Object> perfData) {
        if(delegate != null) delegate.onPerfMetrics(perfData);
    }

    @Override
    public void L(Map<String, Object> data, Map<String, Long> timings, String tag) {
        if(delegate != null) delegate.onPerfMetricsDetailed(data, timings, tag);
    }

    @Override
    public void LB(String url) {
        if(delegate != null) delegate.onUrlChanged(url);
    }

    @Override
    public void LBL(String url) {
        if(delegate != null) delegate.onTemplateUrl(url);
    }

    /**
     * Assigned after construction; events arriving while it is null are dropped.
     */
    public LynxCallback delegate;
}
