package app.feed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Plain stand-in for the settings-server int that gates the data saver sheet check
 * (DataSaverInfoProvider runs the check when it is 0): its key appears nowhere in the tree, so it
 * answers an int setting's absent value, 0.
 */
public final class DataSaverApp {
    public static final Lazy<Integer> lazyValue = LazyKt.lazy(() -> 0);

    private DataSaverApp() {
    }
}
