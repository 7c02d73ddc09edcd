package app.feed;

import java.util.concurrent.Executor;

/** Supplier whose data sources have already failed with the given error. */
public final class FailedSupplier implements DataSourceSupplier<ImageDataSource<Object>> {
    public final Throwable error;

    public FailedSupplier(Throwable error) {
        this.error = error;
    }

    @Override
    public ImageDataSource<Object> get() {
        return new FailedDataSource(error);
    }

    /** Finished from the start, without a result; each subscriber hears of the failure. */
    public static final class FailedDataSource implements ImageDataSource<Object> {
        public final Throwable failureCause;
        private boolean closed;

        FailedDataSource(Throwable failureCause) {
            this.failureCause = failureCause;
        }

        @Override
        public synchronized boolean close() {
            if (closed) {
                return false;
            }
            closed = true;
            return true;
        }

        @Override
        public synchronized boolean isValid() {
            return !closed;
        }

        @Override
        public boolean isFinished() {
            return true;
        }

        @Override
        public Object getResult() {
            return null;
        }

        @Override
        public Throwable getFailureCause() {
            return failureCause;
        }

        @Override
        public void subscribe(DataSubscriber<Object> subscriber, Executor executor) {
            executor.execute(() -> subscriber.onFailure(this));
        }
    }
}
