/*
 * Returns the single lazily created JankDataManager shared by all callers.
 */
package app.feed;

public final class JankDataManagerHolder {
    public static JankDataManager getInstance() {
        return (JankDataManager) JankDataManager.lazyInstance.getValue();
    }
}
