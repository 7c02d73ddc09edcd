/*
 * Lazily created process-wide holder of one NetworkPortraitData store, plus a static last value
 * that starts at -1.0.
 */
package app.feed;

public final class NetworkPortraitDataHolder {
    public static NetworkPortraitDataHolder instance;

    public final NetworkPortraitData dataStore = new NetworkPortraitData();

    public static double lastValue = -1.0D;

    public static NetworkPortraitDataHolder getInstance() {
        if (instance == null) {
            instance = new NetworkPortraitDataHolder();
        }

        return instance;
    }
}
