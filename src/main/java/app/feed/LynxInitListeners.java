package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Whether Lynx has finished initializing, and the listeners waiting for it. */
public final class LynxInitListeners {
    public static volatile boolean initialized;
    public static final List<LynxInitListener> listeners = new CopyOnWriteArrayList<>();
}
