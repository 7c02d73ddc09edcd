/*
 * Runnable singleton that dispatches login_panel_hide with a null value through AppEventCenter.
 */
package app.feed;

public final class LoginPanelExitTask implements Runnable {
    public static final LoginPanelExitTask INSTANCE = new LoginPanelExitTask();

    @Override
    public final void run() {
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("login_panel_hide", null));
    }
}
