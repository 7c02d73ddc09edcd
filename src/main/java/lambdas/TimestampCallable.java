package lambdas;

import app.feed.RecCardInsertStore;

import java.util.concurrent.Callable;

/**
 * Time stamps stored off the calling thread, chosen by index. 3 stores the time before which the
 * recommended-user card may not be inserted again, under timestamp_of_next_insert.
 */
public final class TimestampCallable implements Callable<Object> {
    public final long timestamp;
    public final int index;

    public TimestampCallable(long timestamp, int index) {
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 3:
                RecCardInsertStore.getRepo().storeLong("timestamp_of_next_insert", timestamp);
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
