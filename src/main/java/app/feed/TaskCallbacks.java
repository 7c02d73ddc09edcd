/*
 * Base class for pipeline step hooks. Every method is an empty default, so a subclass overrides
 * only the start, finish and success events, or their failure variants, that it needs.
 */
package app.feed;

import org.json.JSONException;

public abstract class TaskCallbacks {
	/**
	 * Subclasses in this package call super first in each override.
	 */
	public <T> void onStart(PipelineChain<T> continuation, PipelineStep task) throws JSONException {}

	public <T> void onStartFailed(PipelineChain<T> continuation, PipelineStep task, Throwable throwable) throws JSONException {}

	public <T> void onFinish(PipelineChain<T> continuation, PipelineStep task) throws JSONException {}

	public <T> void onFinishFailed(PipelineChain<T> continuation, PipelineStep task, Throwable throwable) {}

	public <T> void onSuccess(PipelineChain<T> continuation, PipelineStep task) {}

	public <T> void onSuccessFailed(PipelineChain<T> continuation, PipelineStep task, Throwable throwable) {}
}
