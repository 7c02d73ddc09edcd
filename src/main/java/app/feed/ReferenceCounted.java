package app.feed;

import java.io.Closeable;
import java.util.function.Consumer;

/**
 * A counted reference to a shared resource (a bitmap, an image stream): each clone counts one more
 * holder, each close one less, and the last close hands the value to its releaser.
 */
public final class ReferenceCounted<T> implements Closeable, Cloneable {
    private static final class Shared<T> {
        final T value;
        final Consumer<T> releaser;
        int count = 1;

        Shared(T value, Consumer<T> releaser) {
            this.value = value;
            this.releaser = releaser;
        }
    }

    private final Shared<T> shared;
    private boolean closed;

    public ReferenceCounted(T value, Consumer<T> releaser) {
        this(new Shared<>(value, releaser));
    }

    private ReferenceCounted(Shared<T> shared) {
        this.shared = shared;
    }

    public synchronized T get() {
        if (closed) {
            throw new IllegalStateException("reference closed");
        }
        return shared.value;
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    @Override
    public ReferenceCounted<T> clone() {
        synchronized (shared) {
            if (!isValid()) {
                throw new IllegalStateException("reference closed");
            }
            shared.count++;
            return new ReferenceCounted<>(shared);
        }
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        boolean last;
        synchronized (shared) {
            last = --shared.count == 0;
        }
        if (last && shared.releaser != null) {
            shared.releaser.accept(shared.value);
        }
    }

    public static <T> ReferenceCounted<T> cloneOrNull(ReferenceCounted<T> ref) {
        return ref != null && ref.isValid() ? ref.clone() : null;
    }

    public static void closeSafely(ReferenceCounted<?> ref) {
        if (ref != null) {
            ref.close();
        }
    }
}
