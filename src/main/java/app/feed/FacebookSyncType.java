/*
 * Singleton recommend source built from the values "1233", 2 and true.
 */
package app.feed;

public final class FacebookSyncType extends BaseRecommendSource {
    public static final FacebookSyncType INSTANCE = new FacebookSyncType();

    public FacebookSyncType() {
        super("1233", 2, true, (byte) 0);
    }
}
