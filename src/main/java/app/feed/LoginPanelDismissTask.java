/*
 * Runnable singleton that dispatches the same login_panel_hide event, with a null value, as the
 * other panel tasks.
 */
package app.feed;

public final class LoginPanelDismissTask implements Runnable {
    public static final LoginPanelDismissTask INSTANCE = new LoginPanelDismissTask();

    @Override
    public final void run() {
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("login_panel_hide", null));
    }
}
