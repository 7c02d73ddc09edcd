package app.feed;

import org.json.JSONException;

/**
 * No-op hooks for each phase of a pipeline step. Subclasses override only the phases they track;
 * each Failed hook gets that phase's error.
 */
public abstract class TaskCallbacks {
	public <T> void onStart(Continuation<T> continuation, PipelineStep task) throws JSONException {}

	public <T> void onStartFailed(Continuation<T> continuation, PipelineStep task, Throwable throwable) throws JSONException {}

	public <T> void onFinish(Continuation<T> continuation, PipelineStep task) throws JSONException {}

	public <T> void onFinishFailed(Continuation<T> continuation, PipelineStep task, Throwable throwable) {}

	public <T> void onSuccess(Continuation<T> continuation, PipelineStep task) {}

	public <T> void onSuccessFailed(Continuation<T> continuation, PipelineStep task, Throwable throwable) {}
}
