/*
 * Runnable singleton that dispatches a login_panel_hide event with a null value through
 * AppEventCenter.
 */
package app.feed;

public final class LoginPanelCloseTask implements Runnable {
    public static final LoginPanelCloseTask INSTANCE = new LoginPanelCloseTask();

    @Override
    public final void run() {
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("login_panel_hide", null));
    }
}
