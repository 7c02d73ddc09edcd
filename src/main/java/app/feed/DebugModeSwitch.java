/*
 * Mirrors the launch listener's enable and disable events into the global DebugState.debugEnabled
 * flag.
 */
package app.feed;

public final class DebugModeSwitch implements LaunchListener {
    @Override
    public final void onEnable() {
        DebugState.debugEnabled = true;
    }

    @Override
    public final void onDisable() {
        DebugState.debugEnabled = false;
    }
}
