/*
 * Session holder factory that creates a new UserFeatureRepo for each key and frees nothing on
 * release.
 */
package app.feed;

public final class StringKeyFactory extends SessionHolder {
    public StringKeyFactory() {
        super(null, 3);
    }

    @Override
    public final Object create(String str) {
        return new UserFeatureRepo(str);
    }

    @Override
    public final void release(Object obj) {
    }
}
