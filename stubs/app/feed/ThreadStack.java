package app.feed;

/**
 * Plain stand-in for the crash SDK's thread stack entry kept by a crash session
 * (CrashCallbacks.threadStacks); the SDK's own members are not here.
 */
public interface ThreadStack {
}
