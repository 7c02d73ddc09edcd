package app.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A task that settles once with a result, an error or a cancellation. Continuations added before
 * or after it settles run once on the executor they name (the calling thread when none is given).
 * A continuation that returns another task makes the chained task follow that task.
 */
public class TaskExecutor<TResult> {
    /** Pool for background work. */
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    public static final ExecutorService backgroundExecutor = BACKGROUND_EXECUTOR;
    public static final ExecutorService background = BACKGROUND_EXECUTOR;
    public static final ExecutorService BACKGROUND = BACKGROUND_EXECUTOR;
    public static final ExecutorService EXECUTOR = BACKGROUND_EXECUTOR;
    public static final ExecutorService DEFAULT_EXECUTOR = BACKGROUND_EXECUTOR;
    public static final ExecutorService defaultExecutor = BACKGROUND_EXECUTOR;
    public static final ExecutorService DEFAULT = BACKGROUND_EXECUTOR;
    public static final ExecutorService defaultPool = BACKGROUND_EXECUTOR;
    public static final ExecutorService sharedExecutor = BACKGROUND_EXECUTOR;
    public static final ExecutorService priorityExecutor = BACKGROUND_EXECUTOR;
    public static final ExecutorService ioExecutor = BACKGROUND_EXECUTOR;
    public static final ExecutorService IO = BACKGROUND_EXECUTOR;

    /** Posts to the main thread. */
    public static final Executor UI_THREAD_EXECUTOR = new MainThreadExecutor();
    public static final Executor executor = UI_THREAD_EXECUTOR;
    public static final Executor uiExecutor = UI_THREAD_EXECUTOR;
    public static final Executor UI_EXECUTOR = UI_THREAD_EXECUTOR;
    public static final Executor mainExecutor = UI_THREAD_EXECUTOR;
    public static final Executor MAIN_EXECUTOR = UI_THREAD_EXECUTOR;
    public static final Executor mainThreadExecutor = UI_THREAD_EXECUTOR;
    public static final Executor MAIN_THREAD = UI_THREAD_EXECUTOR;
    public static final Executor callbackExecutor = UI_THREAD_EXECUTOR;
    public static final Executor CALLBACK_EXECUTOR = UI_THREAD_EXECUTOR;
    public static final Executor continuationExecutor = UI_THREAD_EXECUTOR;
    public static final Executor CONTINUATION_EXECUTOR = UI_THREAD_EXECUTOR;

    /** Runs on the calling thread. */
    public static final Executor IMMEDIATE = new DirectExecutor();
    public static final Executor IMMEDIATE_EXECUTOR = IMMEDIATE;

    public static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    public static final TaskExecutor EMPTY = forResult(null);
    public static final TaskExecutor CANCELLED = cancelledTask();
    /**
     * The executor SettingTask hands the settings response to (enqueue's executor): the background
     * pool, as the response handling is no UI work.
     */
    public static final Executor error = BACKGROUND_EXECUTOR;

    /** Kotlin-style holder for the background pool. */
    public static final class Companion {
        public static final ExecutorService background = BACKGROUND_EXECUTOR;
    }

    private final Object lock = new Object();
    private boolean complete;
    private boolean cancelled;
    private TResult result;
    private Exception exception;
    private List<Runnable> continuations = new ArrayList<>();

    public TaskExecutor() {
    }

    // ---- settling ----

    public boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            lock.notifyAll();
        }
        runContinuations();
        return true;
    }

    public boolean trySetError(Exception e) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
            lock.notifyAll();
        }
        runContinuations();
        return true;
    }

    public boolean trySetCancelled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            cancelled = true;
            lock.notifyAll();
        }
        runContinuations();
        return true;
    }

    private void runContinuations() {
        List<Runnable> pending;
        synchronized (lock) {
            pending = continuations;
            continuations = null;
        }
        if (pending != null) {
            for (Runnable r : pending) {
                r.run();
            }
        }
    }

    // ---- state ----

    public boolean isCompleted() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return exception != null;
        }
    }

    public boolean isDone() {
        return isCompleted();
    }

    public boolean isFailed() {
        return isFaulted();
    }

    public boolean hasError() {
        return isFaulted();
    }

    /** Settled with a result: neither faulted nor cancelled. */
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null && !cancelled;
        }
    }

    public boolean isSuccess() {
        return isSuccessful();
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return exception;
        }
    }

    public void waitForCompletion() throws InterruptedException {
        synchronized (lock) {
            while (!complete) {
                lock.wait();
            }
        }
    }

    public void await() throws InterruptedException {
        waitForCompletion();
    }

    public boolean waitFor(long duration, TimeUnit unit) throws InterruptedException {
        return waitForCompletion(duration, unit);
    }

    /** Returns whether the task settled within the time. */
    public boolean waitForCompletion(long duration, TimeUnit unit) throws InterruptedException {
        long deadline = System.nanoTime() + unit.toNanos(duration);
        synchronized (lock) {
            while (!complete) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    return false;
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return true;
        }
    }

    // ---- settled tasks ----

    public static <T> TaskExecutor<T> forResult(T value) {
        TaskExecutor<T> task = new TaskExecutor<>();
        task.trySetResult(value);
        return task;
    }

    public static <T> TaskExecutor<T> completed(T value) {
        return forResult(value);
    }

    public static <T> TaskExecutor<T> fromResult(T value) {
        return forResult(value);
    }

    public static <T> TaskExecutor<T> of(T value) {
        return forResult(value);
    }

    public static <T> TaskExecutor<T> forError(Exception e) {
        TaskExecutor<T> task = new TaskExecutor<>();
        task.trySetError(e);
        return task;
    }

    public static <T> TaskExecutor<T> failed(Exception e) {
        return forError(e);
    }

    public static <T> TaskExecutor<T> fromException(Exception e) {
        return forError(e);
    }

    public static <T> TaskExecutor<T> cancelledTask() {
        TaskExecutor<T> task = new TaskExecutor<>();
        task.trySetCancelled();
        return task;
    }

    /** Hands an error met outside any task to the thread's uncaught-exception handler. */
    public static void handleException(Throwable e) {
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = t.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(t, e);
        }
    }

    /** The network scheduler of the TaskType of the same name (see ExecutorTypePoolExecutor). */
    public static TaskTypePoolExecutor getInstance(ExecutorType type) {
        return ExecutorTypePoolExecutor.getInstance(type).target;
    }

    // ---- timers ----

    public static TaskExecutor<Void> delay(long delayMillis) {
        return delay(delayMillis, null);
    }

    /** Settles with null after the delay, or cancelled if the token asks first. */
    public static TaskExecutor<Void> delay(long delayMillis, CancellationToken token) {
        TaskExecutor<Void> task = new TaskExecutor<>();
        if (token != null && token.isCancellationRequested()) {
            task.trySetCancelled();
            return task;
        }
        if (delayMillis <= 0) {
            task.trySetResult(null);
            return task;
        }
        SCHEDULER.schedule(() -> {
            if (token != null && token.isCancellationRequested()) {
                task.trySetCancelled();
            } else {
                task.trySetResult(null);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
        return task;
    }

    public static TaskExecutor<Void> schedule(long delayMillis) {
        return delay(delayMillis, null);
    }

    public static TaskExecutor<Void> delayed(long delayMillis) {
        return delay(delayMillis, null);
    }

    // ---- running callables ----

    public static <T> TaskExecutor<T> call(Callable<T> callable, Executor on, CancellationToken token) {
        TaskExecutor<T> task = new TaskExecutor<>();
        try {
            on.execute(() -> {
                if (token != null && token.isCancellationRequested()) {
                    task.trySetCancelled();
                    return;
                }
                try {
                    task.settleWith(callable.call());
                } catch (CancellationException e) {
                    task.trySetCancelled();
                } catch (Exception e) {
                    task.trySetError(e);
                }
            });
        } catch (Exception e) {
            task.trySetError(e);
        }
        return task;
    }

    public static <T> TaskExecutor<T> call(Callable<T> callable, Executor on) {
        return call(callable, on, null);
    }

    public static <T> TaskExecutor<T> call(Callable<T> callable) {
        return call(callable, IMMEDIATE, null);
    }

    public static <T> TaskExecutor<T> execute(Callable<T> callable, Executor on, CancellationToken token) {
        return call(callable, on, token);
    }

    public static <T> TaskExecutor<T> execute(Callable<T> callable, Executor on) {
        return call(callable, on, null);
    }

    public static <T> TaskExecutor<T> execute(Callable<T> callable) {
        return call(callable, IMMEDIATE, null);
    }

    public static <T> TaskExecutor<T> submit(Callable<T> callable, Executor on, CancellationToken token) {
        return call(callable, on, token);
    }

    public static <T> TaskExecutor<T> submit(Callable<T> callable, Executor on) {
        return call(callable, on, null);
    }

    public static <T> TaskExecutor<T> submit(Callable<T> callable) {
        return call(callable, IMMEDIATE, null);
    }

    public static <T> TaskExecutor<T> submitOn(Callable<T> callable, Executor on, CancellationToken token) {
        return call(callable, on, token);
    }

    public static <T> TaskExecutor<T> submitOn(Callable<T> callable, Executor on) {
        return call(callable, on, null);
    }

    public static <T> TaskExecutor<T> submitOn(Callable<T> callable) {
        return call(callable, IMMEDIATE, null);
    }

    public static <T> TaskExecutor<T> runAsync(Callable<T> callable, Executor on, CancellationToken token) {
        return call(callable, on, token);
    }

    public static <T> TaskExecutor<T> runAsync(Callable<T> callable, Executor on) {
        return call(callable, on, null);
    }

    public static <T> TaskExecutor<T> runAsync(Callable<T> callable) {
        return call(callable, IMMEDIATE, null);
    }

    public static <T> TaskExecutor<T> run(Callable<T> callable, Executor on, CancellationToken token) {
        return call(callable, on, token);
    }

    public static <T> TaskExecutor<T> run(Callable<T> callable, Executor on) {
        return call(callable, on, null);
    }

    public static <T> TaskExecutor<T> run(Callable<T> callable) {
        return call(callable, IMMEDIATE, null);
    }

    public static <T> TaskExecutor<T> executeOn(Callable<T> callable, Executor on, CancellationToken token) {
        return call(callable, on, token);
    }

    public static <T> TaskExecutor<T> executeOn(Callable<T> callable, Executor on) {
        return call(callable, on, null);
    }

    public static <T> TaskExecutor<T> executeOn(Callable<T> callable) {
        return call(callable, IMMEDIATE, null);
    }

    public static <T> TaskExecutor<T> executeAsyncTask(Callable<T> callable, Executor on, CancellationToken token) {
        return call(callable, on, token);
    }

    public static <T> TaskExecutor<T> executeAsyncTask(Callable<T> callable, Executor on) {
        return call(callable, on, null);
    }

    public static <T> TaskExecutor<T> executeAsyncTask(Callable<T> callable) {
        return call(callable, IMMEDIATE, null);
    }

    public static <T> TaskExecutor<T> callInBackground(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> TaskExecutor<T> submitInBackground(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> TaskExecutor<T> runInBackground(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR, null);
    }

    public static <T> TaskExecutor<T> callAsync(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR, null);
    }

    // ---- joining ----

    /** Settles once every task has: faulted with the first error, else cancelled if any was. */
    public static TaskExecutor<Void> whenAll(Collection<? extends TaskExecutor<?>> tasks) {
        TaskExecutor<Void> all = new TaskExecutor<>();
        if (tasks.isEmpty()) {
            all.trySetResult(null);
            return all;
        }
        List<TaskExecutor<?>> list = new ArrayList<>(tasks);
        AtomicInteger left = new AtomicInteger(list.size());
        for (TaskExecutor<?> t : list) {
            t.addContinuation(IMMEDIATE, () -> {
                if (left.decrementAndGet() != 0) {
                    return;
                }
                for (TaskExecutor<?> done : list) {
                    if (done.isFaulted()) {
                        all.trySetError(done.getError());
                        return;
                    }
                }
                for (TaskExecutor<?> done : list) {
                    if (done.isCancelled()) {
                        all.trySetCancelled();
                        return;
                    }
                }
                all.trySetResult(null);
            });
        }
        return all;
    }

    /** Like whenAll, with the results in the order of the tasks. */
    public static <T> TaskExecutor<List<T>> whenAllResult(Collection<? extends TaskExecutor<T>> tasks) {
        List<TaskExecutor<T>> list = new ArrayList<>(tasks);
        return whenAll(list).continueWith(t -> {
            if (t.isFaulted()) {
                throw t.getError();
            }
            if (t.isCancelled()) {
                throw new CancellationException();
            }
            List<T> results = new ArrayList<>();
            for (TaskExecutor<T> done : list) {
                results.add(done.getResult());
            }
            return results;
        });
    }

    // ---- continuations ----

    public void addContinuation(Executor on, Runnable r) {
        Runnable scheduled = () -> on.execute(r);
        synchronized (lock) {
            if (!complete) {
                continuations.add(scheduled);
                return;
            }
        }
        scheduled.run();
    }

    /** Settles this task as the value says; a task value is followed until it settles. */
    @SuppressWarnings("unchecked")
    public void settleWith(Object value) {
        if (value instanceof TaskExecutor) {
            TaskExecutor<TResult> inner = (TaskExecutor<TResult>) value;
            inner.addContinuation(IMMEDIATE, () -> {
                if (inner.isCancelled()) {
                    trySetCancelled();
                } else if (inner.isFaulted()) {
                    trySetError(inner.getError());
                } else {
                    trySetResult(inner.getResult());
                }
            });
        } else {
            trySetResult((TResult) value);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <R> TaskExecutor<R> continueWith(TaskContinuation<? super TResult, R> continuation, Executor on, CancellationToken token) {
        TaskExecutor<R> next = new TaskExecutor<>();
        addContinuation(on == null ? IMMEDIATE : on, () -> {
            if (token != null && token.isCancellationRequested()) {
                next.trySetCancelled();
                return;
            }
            try {
                next.settleWith(((TaskContinuation) continuation).then(this));
            } catch (CancellationException e) {
                next.trySetCancelled();
            } catch (Exception e) {
                next.trySetError(e);
            }
        });
        return next;
    }

    /** continueWith under the name the request APIs use (SettingTask): continuation runs on executor once this task settles. */
    public <R> TaskExecutor<R> enqueue(TaskContinuation<? super TResult, R> continuation, Executor on, CancellationToken token) {
        return continueWith(continuation, on, token);
    }

    public <R> TaskExecutor<R> continueWith(TaskContinuation<? super TResult, R> continuation, Executor on) {
        return continueWith(continuation, on, null);
    }

    public <R> TaskExecutor<R> continueWith(TaskContinuation<? super TResult, R> continuation) {
        return continueWith(continuation, IMMEDIATE, null);
    }

    /** Runs callback once this task settles, on the settling thread; the task itself is unchanged. */
    public TaskExecutor<TResult> addCallback(TaskContinuation<? super TResult, ?> callback) {
        continueWith(callback, IMMEDIATE, null);
        return this;
    }

    public <R> TaskExecutor<R> continueWithTask(TaskContinuation<? super TResult, ?> continuation, Executor on, CancellationToken token) {
        return continueWith((TaskContinuation) continuation, on, token);
    }

    public <R> TaskExecutor<R> continueWithTask(TaskContinuation<? super TResult, ?> continuation, Executor on) {
        return continueWith((TaskContinuation) continuation, on, null);
    }

    public <R> TaskExecutor<R> continueWithTask(TaskContinuation<? super TResult, ?> continuation) {
        return continueWith((TaskContinuation) continuation, IMMEDIATE, null);
    }

    public <R> TaskExecutor<R> then(TaskContinuation<? super TResult, R> continuation, Executor on, CancellationToken token) {
        return continueWith(continuation, on, token);
    }

    public <R> TaskExecutor<R> then(TaskContinuation<? super TResult, R> continuation, Executor on) {
        return continueWith(continuation, on, null);
    }

    public <R> TaskExecutor<R> then(TaskContinuation<? super TResult, R> continuation) {
        return continueWith(continuation, IMMEDIATE, null);
    }

    public <R> TaskExecutor<R> execute(TaskContinuation<? super TResult, R> continuation, Executor on, CancellationToken token) {
        return continueWith(continuation, on, token);
    }

    public <R> TaskExecutor<R> submit(TaskContinuation<? super TResult, R> continuation, Executor on, CancellationToken token) {
        return continueWith(continuation, on, token);
    }

    /**
     * Runs the continuation only when this task succeeded; an error or cancellation passes on
     * to the returned task unchanged.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <R> TaskExecutor<R> onSuccess(TaskContinuation<? super TResult, R> continuation, Executor on, CancellationToken token) {
        TaskContinuation<TResult, Object> guarded = t -> {
            if (t.isFaulted()) {
                return forError(t.getError());
            }
            if (t.isCancelled()) {
                return cancelledTask();
            }
            return ((TaskContinuation) continuation).then(t);
        };
        return (TaskExecutor<R>) continueWith(guarded, on, token);
    }

    public <R> TaskExecutor<R> onSuccess(TaskContinuation<? super TResult, R> continuation, Executor on) {
        return onSuccess(continuation, on, null);
    }

    public <R> TaskExecutor<R> onSuccess(TaskContinuation<? super TResult, R> continuation) {
        return onSuccess(continuation, IMMEDIATE, null);
    }
}
