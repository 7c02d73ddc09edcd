/*
 * Sets ModeHolder.modeSubject to Local; ProcessModeSwitcher posts it through the main handler.
 */
package app.feed;

public final class PostLocalRunnable implements Runnable {
    public static final PostLocalRunnable INSTANCE = new PostLocalRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        ModeHolder.modeSubject.setValue(ProcessMode.Local);
    }
}
