/*
 * Callbacks that time a pipeline step through the shared PackageTracker. Start stamps dnsTime with
 * the uptime clock, and finish writes the elapsed milliseconds into writeTime.
 */
package app.feed;

import android.os.SystemClock;

import org.json.JSONException;

public final class ExceptionCodeCallback extends TaskCallbacks {
	@Override
	public final <T> void onStart(PipelineChain<T> continuation, PipelineStep task) throws JSONException {
		super.onStart(continuation, task);
		FinalizeTask.getTracker(continuation, false).dnsTime = SystemClock.uptimeMillis();
	}

	@Override
	public final <T> void onStartFailed(PipelineChain<T> continuation, PipelineStep task, Throwable throwable) throws JSONException {
		super.onStartFailed(continuation, task, throwable);
		// Any throwable other than a PatchErrorException reports 1099. A PatchErrorException
		// carries its own errorCode, which is passed on unchanged.
		int errorCode = 1099;
		if (throwable instanceof PatchErrorException) {
			errorCode = ((PatchErrorException) throwable).errorCode;
		}
		FinalizeTask.setError(continuation, errorCode, throwable);
	}

	@Override
	public final <T> void onFinish(PipelineChain<T> continuation, PipelineStep task) throws JSONException {
		super.onFinish(continuation, task);
		PackageTracker traceInfo = FinalizeTask.getTracker(continuation, false);
		traceInfo.writeTime = SystemClock.uptimeMillis() - traceInfo.dnsTime;
	}
}
