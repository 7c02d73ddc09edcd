/*
 * Holds the one RuntimeBehaviorDbHelper created at class load; every RuntimeBehaviorDao takes its
 * helper from here.
 */
package app.feed;

public final class DbHolder {
    public static final RuntimeBehaviorDbHelper helper;

    static {
        helper = new RuntimeBehaviorDbHelper();
    }
}
