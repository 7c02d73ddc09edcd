/*
 * Singleton recommend source built from the values "1180", 3 and true.
 */
package app.feed;

public final class SyncTypeThree extends BaseRecommendSource {
    public static final SyncTypeThree INSTANCE = new SyncTypeThree();

    public SyncTypeThree() {
        super("1180", 3, true, (byte) 0);
    }
}
