package app.feed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * An image fetch result filled in by the pipeline: the final result or the failure is set once,
 * and each subscriber hears of it on its own executor (a late subscriber at once). Closing
 * releases a closeable result.
 */
public class SettableDataSource<T> implements ImageDataSource<T> {
    private final List<DataSubscriber<T>> subscribers = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();
    private T result;
    private Throwable failure;
    private boolean finished;
    private boolean closed;

    public void setResult(T value) {
        synchronized (this) {
            if (closed || finished) {
                closeResult(value);
                return;
            }
            result = value;
            finished = true;
        }
        notifySubscribers();
    }

    public void setFailure(Throwable error) {
        synchronized (this) {
            if (closed || finished) {
                return;
            }
            failure = error;
            finished = true;
        }
        notifySubscribers();
    }

    public synchronized Throwable getFailureCause() {
        return failure;
    }

    public synchronized boolean hasFailed() {
        return failure != null;
    }

    @Override
    public synchronized boolean isFinished() {
        return finished;
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    @Override
    public synchronized boolean isValid() {
        return !closed;
    }

    @Override
    public boolean close() {
        T value;
        boolean wasFinished;
        synchronized (this) {
            if (closed) {
                return false;
            }
            closed = true;
            value = result;
            result = null;
            wasFinished = finished;
        }
        closeResult(value);
        if (!wasFinished) {
            notifySubscribers();
        }
        return true;
    }

    @Override
    public void subscribe(DataSubscriber<T> subscriber, Executor executor) {
        boolean now;
        synchronized (this) {
            now = finished || closed;
            if (!now) {
                subscribers.add(subscriber);
                executors.add(executor);
            }
        }
        if (now) {
            notify(subscriber, executor);
        }
    }

    private void notifySubscribers() {
        List<DataSubscriber<T>> toNotify;
        List<Executor> on;
        synchronized (this) {
            toNotify = new ArrayList<>(subscribers);
            on = new ArrayList<>(executors);
            subscribers.clear();
            executors.clear();
        }
        for (int i = 0; i < toNotify.size(); i++) {
            notify(toNotify.get(i), on.get(i));
        }
    }

    private void notify(DataSubscriber<T> subscriber, Executor executor) {
        executor.execute(() -> {
            boolean failed;
            boolean cancelled;
            synchronized (this) {
                failed = failure != null;
                cancelled = closed && !finished;
            }
            if (cancelled) {
                subscriber.onCancellation(this);
            } else if (failed) {
                subscriber.onFailure(this);
            } else {
                subscriber.onNewResult(this);
            }
        });
    }

    private static void closeResult(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException ignored) {
            }
        }
    }
}
