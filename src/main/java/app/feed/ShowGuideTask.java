/*
 * Runnable posted by recordTiktokFailure. It shows the one-tap login panel when
 * DualLoginSettings.mode is 0 and the general login panel for any other mode.
 */
package app.feed;

public final class ShowGuideTask implements Runnable {
    public static final ShowGuideTask INSTANCE = new ShowGuideTask();

    @Override
    public final void run() {
        int mode = DualLoginSettings.mode;
        LoginPanelServiceDelegate delegate = LoginPanelServiceDelegate.instance;

        if (mode == 0) {
            delegate.showOneTapLoginPanel();
        } else {
            delegate.showLoginPanel();
        }
    }
}
