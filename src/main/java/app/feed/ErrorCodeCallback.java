/*
 * Pipeline step callbacks that time one step through the shared PackageTracker. Start stamps
 * lastAccessTime from the uptime clock, and finish stores the elapsed milliseconds in readTime. A
 * failed start records an error code chosen from the exception type.
 */
package app.feed;

import android.os.SystemClock;

import org.json.JSONException;

public final class ErrorCodeCallback extends TaskCallbacks {
	@Override
	public final <T> void onStart(PipelineChain<T> continuation, PipelineStep task) throws JSONException {
		super.onStart(continuation, task);
		FinalizeTask.getTracker(continuation, false).lastAccessTime = SystemClock.uptimeMillis();
	}

	@Override
	public final <T> void onStartFailed(PipelineChain<T> continuation, PipelineStep task, Throwable throwable) throws JSONException {
		super.onStartFailed(continuation, task, throwable);
		// The default is 402. PatchIoException is tested first and gives 400, then PatchException
		// gives 401, and the chosen code goes to FinalizeTask.setError with the throwable.
		int errorCode = 402;
		if (throwable instanceof PatchIoException) {
			errorCode = 400;
		} else if (throwable instanceof PatchException) {
			errorCode = 401;
		}
		FinalizeTask.setError(continuation, errorCode, throwable);
	}

	@Override
	public final <T> void onFinish(PipelineChain<T> continuation, PipelineStep task) throws JSONException {
		super.onFinish(continuation, task);
		PackageTracker traceInfo = FinalizeTask.getTracker(continuation, false);
		traceInfo.readTime = SystemClock.uptimeMillis() - traceInfo.lastAccessTime;
	}
}
