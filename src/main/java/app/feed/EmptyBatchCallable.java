/*
 * Callable yielding an empty batch result by passing a null task to toBatchResult.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class EmptyBatchCallable<V> implements Callable {

	final public static EmptyBatchCallable INSTANCE = new EmptyBatchCallable();

	@Override
	public final Object call() throws Exception {
		return BatchItemsLoader.toBatchResult((TaskExecutor) null);
	}
}
