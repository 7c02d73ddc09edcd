/*
 * Keeps one shared HomeTabSwitchController, built once when the class loads.
 */
package app.feed;

public final class HomeTabSwitchControllerHolder {
    public static final HomeTabSwitchController defaultInstance;

    static {
        defaultInstance = new HomeTabSwitchController((byte) 0);
    }
}
