package app.feed;

public final class CoreHolder2 {
    public static CoreHolder2 instance;

    public final NetworkPortraitData dataStore = new NetworkPortraitData();

    /**
     * This static value is shared across instances and starts at -1.0.
     */
    public static double lastValue = -1.0D;

    public static CoreHolder2 getInstance() {
        if (instance == null) {
            instance = new CoreHolder2();
        }

        return instance;
    }
}
