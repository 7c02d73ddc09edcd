/*
 * On record start, pauses the feed player on device level 1, or pauses and releases it on level 2,
 * and then sets the static clear-mode flags; any other level changes nothing.
 */
package app.feed;

public final class ClearModeListener
        implements RecordStartCallback {
    public AbsFeedFragment host;

    public ClearModeListener(AbsFeedFragment host) {
        this.host = host;
    }

    @Override
    public final void perform() {

        AbsFeedFragment presenter = host;
        // The shown flag guards the whole body, so once it is set, later calls do nothing.
        if (!ClearModeState.shown) {

            if (DeviceLevelHolder.getValue() == 1) {

                presenter.getPlayerEngine().pause();
                ClearModeState.shown = true;
                ClearModeState.active = true;
            }

            else if (DeviceLevelHolder.getValue() == 2) {

                presenter.getPlayerEngine().pause();
                presenter.getPlayerEngine().release();
                ClearModeState.shown = true;
                ClearModeState.active = true;
            }
        }
    }
}
