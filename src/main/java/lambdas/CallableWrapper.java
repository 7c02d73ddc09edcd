package lambdas;

import app.feed.DataLoadJob;
import app.feed.JobState;
import app.feed.TaskManager;

import java.util.concurrent.Callable;

/**
 * Callables over a captured value and a key, chosen by index:
 * - 36: the captured TaskManager's job under the key is loaded (JobPollTask): it turns LOADING,
 *   its worker's dispatcher runs it, and the job is finished with the result, or cancelled as
 *   failed with the error's text. A job that is gone or cancelled meanwhile is not run.
 */
public final class CallableWrapper implements Callable<Object> {
    public final Object captured;
    public final String key;
    public final int index;

    public CallableWrapper(Object captured, String key, int index) {
        this.captured = captured;
        this.key = key;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 36:
                loadJob((TaskManager) captured, key);
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void loadJob(TaskManager manager, String jobKey) {
        DataLoadJob job = manager.jobs.get(jobKey);
        if (job == null || job.state == JobState.CANCEL) {
            return;
        }
        job.state = JobState.LOADING;
        job.beginLoadTime = System.currentTimeMillis();
        try {
            Object result = manager.limiter.dispatcher.dispatch(job.params, job);
            job.finish(result);
        } catch (Exception e) {
            job.cancelAndFail(e.toString());
        }
    }
}
