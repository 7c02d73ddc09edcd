package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where the cold launch stands (launchStage 0 at application start, 2 after the first frame;
 * attachState 1 once the main activity attached) and the listeners told about it.
 */
public final class ColdLaunchProgress {
    public static volatile int launchStage = -1;
    public static volatile int attachState;
    public static final List<LaunchListener> listeners = new CopyOnWriteArrayList<>();

    private ColdLaunchProgress() {
    }

    public static void register(LaunchListener listener) {
        listeners.add(listener);
    }

    /** Hands the listener to the launch, like register. */
    public static void execute(LaunchListener listener) {
        register(listener);
    }
}
