/*
 * Holds one shared activity-name list, created when the class loads.
 */
package app.feed;

public final class ActivityWhitelistHolder {
    public static final CreationActivityNames instance = new CreationActivityNames();
}
