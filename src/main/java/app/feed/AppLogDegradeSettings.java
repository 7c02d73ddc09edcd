/*
 * Reports degrade as on only when the layered config key applog_degrade equals 1, with a default
 * of 0.
 */
package app.feed;

public final class AppLogDegradeSettings {
    public static final boolean isDegradeEnabled() {
        LayeredConfigManager.getInstance();
        return (LayeredConfigManager.getInt(true, "applog_degrade", 0) == 1);
    }
}
