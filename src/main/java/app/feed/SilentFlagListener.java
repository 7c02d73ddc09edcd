/*
 * FlagListener whose onFlagChanged has an empty body and ignores each value.
 */
package app.feed;

public final class SilentFlagListener implements FlagListener {
    @Override
    public final void onFlagChanged(boolean enabled) {

    }
}
