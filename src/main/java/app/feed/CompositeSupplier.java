package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Supplies a data source that starts every supplier's request at once, best quality first (the main
 * request, then its low-res stand-in), and always offers the best result that has arrived. A
 * lower-quality result stands in only until a better one comes; once a better source has a result,
 * the worse ones are closed. The composite is finished when the best source has finished or every
 * source has; it has failed only when no source gave a result.
 */
public final class CompositeSupplier<T> implements DataSourceSupplier<ImageDataSource<T>> {
    public final List<DataSourceSupplier<ImageDataSource<T>>> suppliers;

    public CompositeSupplier(List<DataSourceSupplier<ImageDataSource<T>>> suppliers) {
        this.suppliers = suppliers;
    }

    @Override
    public ImageDataSource<T> get() {
        return new CompositeDataSource();
    }

    public final class CompositeDataSource implements ImageDataSource<T> {
        private final List<ImageDataSource<T>> sources = new ArrayList<>();
        private final List<DataSubscriber<T>> subscribers = new ArrayList<>();
        private final List<Executor> executors = new ArrayList<>();
        /** Index of the best source holding a result; sources.size() while none does. */
        private int bestIndex;
        private boolean finished;
        private boolean closed;

        CompositeDataSource() {
            for (DataSourceSupplier<ImageDataSource<T>> supplier : suppliers) {
                sources.add(supplier.get());
            }
            bestIndex = sources.size();
            Executor direct = new DirectExecutor();
            for (int i = 0; i < sources.size(); i++) {
                sources.get(i).subscribe(new SourceSubscriber(i), direct);
            }
        }

        private final class SourceSubscriber implements DataSubscriber<T> {
            private final int index;

            SourceSubscriber(int index) {
                this.index = index;
            }

            @Override
            public void onNewResult(ImageDataSource<T> dataSource) {
                onSourceChanged(index, dataSource);
            }

            @Override
            public void onFailure(ImageDataSource<T> dataSource) {
                onSourceChanged(index, dataSource);
            }

            @Override
            public void onCancellation(ImageDataSource<T> dataSource) {
                onSourceChanged(index, dataSource);
            }
        }

        /**
         * A source with a result becomes the one offered when none was offered yet, or when it is
         * better than the offered one and has finished; the worse sources are then closed.
         */
        private void onSourceChanged(int index, ImageDataSource<T> dataSource) {
            List<ImageDataSource<T>> worse = new ArrayList<>();
            synchronized (this) {
                if (closed || finished) {
                    return;
                }
                int size = sources.size();
                boolean hasResult = dataSource.getResult() != null;
                if (hasResult && index < bestIndex && (bestIndex == size || dataSource.isFinished())) {
                    for (int i = index + 1; i <= bestIndex && i < size; i++) {
                        worse.add(sources.get(i));
                    }
                    bestIndex = index;
                }
                // Finished once the offered source and every better one have finished (when none
                // has a result: once all have).
                boolean done = true;
                for (int i = 0; i <= bestIndex && i < size; i++) {
                    done &= sources.get(i).isFinished();
                }
                finished = done;
            }
            for (ImageDataSource<T> source : worse) {
                source.close();
            }
            notifySubscribers();
        }

        private void notifySubscribers() {
            List<DataSubscriber<T>> toNotify;
            List<Executor> on;
            boolean done;
            synchronized (this) {
                toNotify = new ArrayList<>(subscribers);
                on = new ArrayList<>(executors);
                done = finished || closed;
                if (done) {
                    subscribers.clear();
                    executors.clear();
                }
            }
            for (int i = 0; i < toNotify.size(); i++) {
                notify(toNotify.get(i), on.get(i));
            }
        }

        private void notify(DataSubscriber<T> subscriber, Executor executor) {
            executor.execute(() -> {
                boolean cancelled;
                boolean failed;
                synchronized (this) {
                    cancelled = closed && !finished;
                    failed = finished && bestIndex == sources.size();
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

        @Override
        public void subscribe(DataSubscriber<T> subscriber, Executor executor) {
            boolean now;
            synchronized (this) {
                now = finished || closed || bestIndex < sources.size();
                if (!finished && !closed) {
                    subscribers.add(subscriber);
                    executors.add(executor);
                }
            }
            if (now) {
                notify(subscriber, executor);
            }
        }

        @Override
        public synchronized boolean isFinished() {
            return finished;
        }

        @Override
        public synchronized T getResult() {
            return bestIndex < sources.size() ? sources.get(bestIndex).getResult() : null;
        }

        /** The best source's failure when no source gave a result. */
        @Override
        public synchronized Throwable getFailureCause() {
            return finished && bestIndex == sources.size() && !sources.isEmpty() ? sources.get(0).getFailureCause() : null;
        }

        @Override
        public synchronized boolean isValid() {
            return !closed;
        }

        @Override
        public boolean close() {
            synchronized (this) {
                if (closed) {
                    return false;
                }
                closed = true;
            }
            for (ImageDataSource<T> source : sources) {
                source.close();
            }
            notifySubscribers();
            return true;
        }
    }
}
