package app.feed;

import org.json.JSONException;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of one pipeline step class, heard as one: each hook goes to every listener in the
 * order they were added. Listeners may be added while a hook is being dispatched.
 */
public final class ListenerList extends TaskCallbacks {
    public final List<TaskCallbacks> callbacks;

    public ListenerList(TaskCallbacks[] initial) {
        this.callbacks = new CopyOnWriteArrayList<>(Arrays.asList(initial));
    }

    @Override
    public <T> void onStart(PipelineChain<T> continuation, PipelineStep task) throws JSONException {
        for (TaskCallbacks callback : callbacks) {
            callback.onStart(continuation, task);
        }
    }

    @Override
    public <T> void onStartFailed(PipelineChain<T> continuation, PipelineStep task, Throwable throwable) throws JSONException {
        for (TaskCallbacks callback : callbacks) {
            callback.onStartFailed(continuation, task, throwable);
        }
    }

    @Override
    public <T> void onFinish(PipelineChain<T> continuation, PipelineStep task) throws JSONException {
        for (TaskCallbacks callback : callbacks) {
            callback.onFinish(continuation, task);
        }
    }

    @Override
    public <T> void onFinishFailed(PipelineChain<T> continuation, PipelineStep task, Throwable throwable) {
        for (TaskCallbacks callback : callbacks) {
            callback.onFinishFailed(continuation, task, throwable);
        }
    }

    @Override
    public <T> void onSuccess(PipelineChain<T> continuation, PipelineStep task) {
        for (TaskCallbacks callback : callbacks) {
            callback.onSuccess(continuation, task);
        }
    }

    @Override
    public <T> void onSuccessFailed(PipelineChain<T> continuation, PipelineStep task, Throwable throwable) {
        for (TaskCallbacks callback : callbacks) {
            callback.onSuccessFailed(continuation, task, throwable);
        }
    }
}
