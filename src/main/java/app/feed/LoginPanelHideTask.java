/*
 * Runnable singleton that dispatches login_panel_hide with a null value through AppEventCenter.
 */
package app.feed;

public final class LoginPanelHideTask implements Runnable {
    public static final LoginPanelHideTask INSTANCE = new LoginPanelHideTask();

    @Override
    public final void run() {
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("login_panel_hide", null));
    }
}
