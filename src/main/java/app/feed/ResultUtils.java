package app.feed;

public final class ResultUtils {

	/**
	 * True when there is no result, or the task failed or was cancelled.
	 */
	public static <T> boolean isUnusable(TaskExecutor<T> task) {
		return task.getResult() == null || task.isFaulted() || task.isCancelled();
	}

	/** The failure's cause when the result stands for one (ErrorWrapper, ResultFailure), else null. */
	public static Throwable exceptionOrNull(Object result) {
		return ResultUtils2.getError(result);
	}

	public static boolean isSuccess(Object result) {
		return exceptionOrNull(result) == null;
	}

	/** A result standing for the failure e (Kotlin's Result.failure). */
	public static Object failure(Throwable e) {
		return new ResultFailure(e);
	}
}
