/*
 * Singleton recommend source built from the values "1340", 1 and false.
 */
package app.feed;

public final class ContactsSyncType extends BaseRecommendSource {
    public static final ContactsSyncType INSTANCE = new ContactsSyncType();

    public ContactsSyncType() {
        super("1340", 1, false, (byte) 0);
    }
}
