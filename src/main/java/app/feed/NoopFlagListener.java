/*
 * Flag listener that ignores every change notification it receives.
 */
package app.feed;

public final class NoopFlagListener implements FlagListener {
    @Override
    public final void onFlagChanged(boolean value) {
    }
}
