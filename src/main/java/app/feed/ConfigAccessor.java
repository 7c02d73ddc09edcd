/*
 * Returns the shared TouchPointManager held in its lock field, cast from getValue.
 */
package app.feed;

public final class ConfigAccessor {
    public static TouchPointManager getConfig() {
        return (TouchPointManager) TouchPointManager.lock.getValue();
    }
}
