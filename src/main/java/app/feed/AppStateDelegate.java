/*
 * Forwards foreground and background events to the receiver strategy held in AppStateHolder,
 * passing it the stored application.
 */
package app.feed;

public final class AppStateDelegate implements AppLifecycleCallback {
    public AppStateDelegate(byte b) {}

    @Override
    public final void onForeground() {
        AppStateHolder.strategy.onForeground(AppStateHolder.application);
    }

    @Override
    public final void onBackground() {
        AppStateHolder.strategy.onBackground(AppStateHolder.application);
    }
}
