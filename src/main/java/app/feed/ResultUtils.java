package app.feed;

public final class ResultUtils {

	/**
	 * True when there is no result, or the task failed or was cancelled.
	 */
	public static <T> boolean isUnusable(TaskExecutor<T> task) {
		return task.getResult() == null || task.isFaulted() || task.isCancelled();
	}
}
