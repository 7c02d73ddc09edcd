/*
 * Times a pipeline step with the uptime clock. Start stamps queueTime in the shared
 * PackageTracker, and finish stores the elapsed milliseconds in connectTime. A failed start
 * records error code 200 with the throwable.
 */
package app.feed;

import android.os.SystemClock;

import org.json.JSONException;

/**
 * 耗时时间
 */
public final class TimingCallback extends TaskCallbacks {
	@Override
	public final <T> void onStart(PipelineChain<T> continuation, PipelineStep task) throws JSONException {
		super.onStart(continuation, task);
		FinalizeTask.getTracker(continuation, false).queueTime = SystemClock.uptimeMillis();
	}

	@Override
	public final <T> void onStartFailed(PipelineChain<T> continuation, PipelineStep task, Throwable throwable) throws JSONException {
		super.onStartFailed(continuation, task, throwable);
		FinalizeTask.setError(continuation, 200, throwable);
	}

	@Override
	public final <T> void onFinish(PipelineChain<T> continuation, PipelineStep task) throws JSONException {
		super.onFinish(continuation, task);
		PackageTracker traceInfo = FinalizeTask.getTracker(continuation, false);
		// The uptime clock is unaffected by wall-clock changes; for example, a start at 1000 and a
		// finish at 1250 give 250.
		traceInfo.connectTime = SystemClock.uptimeMillis() - traceInfo.queueTime;
	}
}
