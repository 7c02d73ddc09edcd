/*
 * Each handled callback builds an EventParams with createExtras and adds any payload under its own
 * key. It then reports exactly one LynxPageAction to the shared StepTracker. Load start and the
 * three timing callbacks report nothing. The LynxTracker report methods each forward to one
 * callback method, so both interfaces end up in the same reporting path.
 */
package app.feed;

import com.lynx.tasm.LynxError;

import java.util.Map;

/**
 * Turns Lynx lifecycle callbacks into LynxPageAction events on the given event center. Each event
 * carries the callback's time under "time".
 */
public final class LynxEventReporter implements LynxEventCallback, LynxTracker {
    /**
     * Receives every action this reporter emits. It is set once in the constructor and never
     * reassigned.
     */
    public final StepTracker<PageState, LynxPageAction> callback;

    public LynxEventReporter(StepTracker<PageState, LynxPageAction> eventCenter) {
        this.callback = eventCenter;
    }

    @Override
    public final void onLoadStart(long time) {
    }

    /**
     * Returns a fresh map for each event, holding only the boxed time; callers add their own keys
     * before reporting.
     */
    public static EventParams createExtras(long time) {
        EventParams eventParams = new EventParams();
        eventParams.put("time", Long.valueOf(time));
        return eventParams;
    }

    @Override
    public final void onLynxError(long time, LynxError lynxError) {
        // Only errors that LynxErrorChecker.isInternalErrorCode accepts become FATAL_ERROR. A null
        // error, or any other error, is dropped without a report.
        if (lynxError != null && LynxErrorChecker.isInternalErrorCode(lynxError)) {
            EventParams eventParams = createExtras(time);
            eventParams.put("lynx_error", lynxError);
            this.callback.report(LynxPageAction.FATAL_ERROR, eventParams);
        }
    }

    @Override
    public final void onLoadUrlFailed(long time, String reason) {
        EventParams eventParams = createExtras(time);
        eventParams.put("load_url_failed_reason", reason);
        this.callback.report(LynxPageAction.LOAD_URL_FAILED, eventParams);
    }

    @Override
    public final void onLoadTemplate(long time) {
        StepTracker<PageState, LynxPageAction> eventCenter = this.callback;
        eventCenter.report(LynxPageAction.LYNX_LOAD_TEMPLATE, createExtras(time));
    }

    @Override
    public final void onLoadTemplateFailed(long time, Throwable throwable) {
        EventParams eventParams = createExtras(time);
        eventParams.put("throwable", throwable);
        this.callback.report(LynxPageAction.LOAD_TEMPLATE_FILE_FAILED, eventParams);
    }

    @Override
    public final void onLoadTemplateFile(long time) {
        StepTracker<PageState, LynxPageAction> eventCenter = this.callback;
        eventCenter.report(LynxPageAction.LOAD_TEMPLATE_FILE, createExtras(time));
    }

    @Override
    public final void onCreateLynxView(long time) {
        StepTracker<PageState, LynxPageAction> eventCenter = this.callback;
        eventCenter.report(LynxPageAction.CREATE_LYNX_VIEW, createExtras(time));
    }

    @Override
    public final void onCreatePage(long time) {
        StepTracker<PageState, LynxPageAction> eventCenter = this.callback;
        eventCenter.report(LynxPageAction.CREATE_PAGE, createExtras(time));
    }

    @Override
    public final void onProcessUrl(long time) {
        StepTracker<PageState, LynxPageAction> eventCenter = this.callback;
        eventCenter.report(LynxPageAction.PROCESS_URL, createExtras(time));
    }

    @Override
    public final void onLoadLanguage(long time) {
        StepTracker<PageState, LynxPageAction> eventCenter = this.callback;
        eventCenter.report(LynxPageAction.LOAD_LANGUAGE, createExtras(time));
    }

    @Override
    public final void onProcessSchema(long time) {
        StepTracker<PageState, LynxPageAction> eventCenter = this.callback;
        eventCenter.report(LynxPageAction.PROCESS_SCHEMA, createExtras(time));
    }

    @Override
    public final void onSetupSuccess(long time, Map<String, Object> timingInfo) {
        EventParams eventParams = createExtras(time);
        // The timing map travels under timing_info, next to the time.
        eventParams.put("timing_info", timingInfo);
        this.callback.report(LynxPageAction.LYNX_SETUP_SUCCESS, eventParams);
    }

    @Override
    public final void onTimingSetup(long time) {
    }

    @Override
    public final void onTimingUpdate(long time) {
    }

    @Override
    public final void onTimingReady(long time, Map<String, Object> timingInfo, Map<String, Long> timingValues, String label) {
    }

    @Override
    public final void onPageFinished() {
        StepTracker<PageState, LynxPageAction> eventCenter = this.callback;
        // This callback receives no time, so the event is stamped with System.currentTimeMillis at
        // the moment of the call.
        eventCenter.report(LynxPageAction.FINISH_PAGE, createExtras(System.currentTimeMillis()));
    }

    // The tracker's report names of the stages above, in the order both interfaces list them.
    @Override public final void reportStart(long traceTag) { onLoadStart(traceTag); }
    /**
     * The mapping decides which action a tracker call emits. For example, reportFinish reaches
     * onLoadTemplate and emits LYNX_LOAD_TEMPLATE, and reportError goes through the internal-error
     * filter. reportStart, reportTiming, reportCount and reportPerformance end in empty methods
     * and emit nothing.
     */
    @Override public final void reportError(long traceTag, LynxError error) { onLynxError(traceTag, error); }
    @Override public final void reportMessage(long traceTag, String message) { onLoadUrlFailed(traceTag, message); }
    @Override public final void reportException(long traceTag, Throwable throwable) { onLoadTemplateFailed(traceTag, throwable); }
    @Override public final void reportFinish(long traceTag) { onLoadTemplate(traceTag); }
    @Override public final void reportResult(long traceTag) { onLoadTemplateFile(traceTag); }
    @Override public final void reportCancel(long traceTag) { onCreateLynxView(traceTag); }
    @Override public final void reportFailure(long traceTag) { onCreatePage(traceTag); }
    @Override public final void reportLatency(long traceTag) { onProcessUrl(traceTag); }
    @Override public final void reportFrame(long traceTag) { onLoadLanguage(traceTag); }
    @Override public final void reportRetry(long traceTag) { onProcessSchema(traceTag); }
    @Override public final void reportData(long traceTag, Map<String, Object> data) { onSetupSuccess(traceTag, data); }
    @Override public final void reportTiming(long traceTag) { onTimingSetup(traceTag); }
    @Override public final void reportCount(long traceTag) { onTimingUpdate(traceTag); }
    @Override public final void reportPerformance(long traceTag, Map<String, Object> performance, Map<String, Long> timings, String scene) { onTimingReady(traceTag, performance, timings, scene); }
    @Override public final void reportEnd() { onPageFinished(); }
}
