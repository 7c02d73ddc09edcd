package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the preloader has been set up: it is once the preload strategy has registered its
 * callback, which the player kit service reports as initialized.
 */
public final class InitStateHolder {
    public static final InitStateHolder INS = new InitStateHolder();

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final List<PreloadCallback> callbacks = new CopyOnWriteArrayList<>();

    private InitStateHolder() {
    }

    public void register(PreloadCallback callback) {
        callbacks.add(callback);
        initialized.set(true);
    }
}
