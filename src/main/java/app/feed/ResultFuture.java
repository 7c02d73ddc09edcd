package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * The outcome of a background image prefetch. Listeners added before it ends hear onStart at once
 * and the end later; listeners added after it ended hear the end at once. recycle drops the result
 * and cancels a prefetch still running for its listeners.
 */
public final class ResultFuture<T> implements TaskResult<T> {
    private final List<ResultFutureListener<T>> listeners = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();
    private final CountDownLatch done = new CountDownLatch(1);
    private T result;
    private Throwable error;
    private boolean completed;
    private boolean cancelled;

    public void complete(T value) {
        finish(value, null, false);
    }

    public void fail(Throwable cause) {
        finish(null, cause, false);
    }

    private void finish(T value, Throwable cause, boolean cancel) {
        List<ResultFutureListener<T>> toNotify;
        List<Executor> on;
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            result = value;
            error = cause;
            cancelled = cancel;
            toNotify = new ArrayList<>(listeners);
            on = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
        }
        done.countDown();
        for (int i = 0; i < toNotify.size(); i++) {
            notifyEnd(toNotify.get(i), on.get(i));
        }
    }

    public void addListener(ResultFutureListener<T> listener, Executor executor) {
        boolean ended;
        synchronized (this) {
            ended = completed;
            if (!ended) {
                listeners.add(listener);
                executors.add(executor);
            }
        }
        if (ended) {
            notifyEnd(listener, executor);
        } else {
            executor.execute(() -> listener.onStart(this));
        }
    }

    private void notifyEnd(ResultFutureListener<T> listener, Executor executor) {
        executor.execute(() -> {
            if (cancelled) {
                listener.onCancel(this);
            } else if (error != null) {
                listener.onError(this);
            } else {
                listener.onComplete(this);
            }
        });
    }

    @Override
    public synchronized boolean isCompleted() {
        return completed;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return completed && !cancelled && error == null;
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    public synchronized Throwable getError() {
        return error;
    }

    @Override
    public void waitForCompletion() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void recycle() {
        finish(null, null, true);
        synchronized (this) {
            result = null;
        }
    }
}
