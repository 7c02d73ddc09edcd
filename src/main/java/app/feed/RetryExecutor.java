package app.feed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs a request up to a number of times in the background until one attempt succeeds. Each
 * failed attempt passes its error code (as the data-free service parses it) to onErrorCode; when
 * every attempt failed, onFailure gets the last error and the returned task fails with it. A
 * cancelled token or attempt cancels the task.
 */
public final class RetryExecutor {
    private RetryExecutor() {
    }

    public static <T> TaskExecutor<T> retryWithDefaults(int attempts, Callable<TaskExecutor<T>> attempt,
            CancellationToken token, Function1<? super Long, Unit> onErrorCode,
            Function1<? super Throwable, Unit> onFailure) {
        return TaskExecutor.call(() -> {
            Exception last = null;
            for (int i = 0; i < attempts; i++) {
                if (token != null && token.isCancellationRequested()) {
                    throw new CancellationException();
                }
                TaskExecutor<T> task = attempt.call();
                task.waitForCompletion();
                if (task.isCancelled()) {
                    throw new CancellationException();
                }
                if (!task.isFaulted()) {
                    return task.getResult();
                }
                last = task.getError();
                DataFreeService service = ManagerProxy.currentSettings();
                Pair<Integer, String> parsed = service != null ? service.parseError(last) : null;
                if (parsed != null && parsed.getFirst() != null) {
                    onErrorCode.invoke(parsed.getFirst().longValue());
                }
            }
            if (last == null) {
                last = new IllegalStateException("no attempt");
            }
            onFailure.invoke(last);
            throw last;
        }, TaskExecutor.BACKGROUND_EXECUTOR, token);
    }
}
