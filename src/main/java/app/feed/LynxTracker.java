package app.feed;

import com.lynx.tasm.LynxError;

import java.util.Map;

/**
 * Receives the load stages of one Lynx page, each tagged with the page's trace tag: the same
 * stages LynxEventCallback reports, under the tracker's report names.
 */
public interface LynxTracker {
    void reportStart(long traceTag);

    void reportError(long traceTag, LynxError error);

    void reportMessage(long traceTag, String message);

    void reportException(long traceTag, Throwable throwable);

    void reportFinish(long traceTag);

    void reportResult(long traceTag);

    void reportCancel(long traceTag);

    void reportFailure(long traceTag);

    void reportLatency(long traceTag);

    void reportFrame(long traceTag);

    void reportRetry(long traceTag);

    void reportData(long traceTag, Map<String, Object> data);

    void reportTiming(long traceTag);

    void reportCount(long traceTag);

    void reportPerformance(long traceTag, Map<String, Object> performance, Map<String, Long> timings, String scene);

    void reportEnd();
}
