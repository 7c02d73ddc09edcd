package app.feed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class ResultUtils {

	/**
	 * True when there is no result, or the task failed or was cancelled.
	 */
	public static <T> boolean isUnusable(TaskExecutor<T> task) {
		return task.getResult() == null || task.isFaulted() || task.isCancelled();
	}

	/** The failure's cause when the result stands for one (ErrorWrapper, ResultFailure), else null. */
	public static Throwable exceptionOrNull(Object result) {
		return ResultErrorUtils.getError(result);
	}

	public static boolean isSuccess(Object result) {
		return exceptionOrNull(result) == null;
	}

	/** A result standing for the failure e (Kotlin's Result.failure). */
	public static Object failure(Throwable e) {
		return new ResultFailure(e);
	}

	/**
	 * An exception that no caller can take (a failing cancellation handler) goes to the context's
	 * exception handling, as kotlinx's handleCoroutineException does.
	 */
	public static void handleException(CoroutineContext context, Throwable exception) {
		CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
	}
}
