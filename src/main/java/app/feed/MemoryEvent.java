package app.feed;

/**
 * The memory pressure that onTrimMemory reports, posted on the app's event bus.
 */
public enum MemoryEvent {
    OnSystemLowMemoryWhileAppInForeground,
    OnCloseToDalvikHeapLimit,
    OnSystemLowMemoryWhileAppInBackground,
}
