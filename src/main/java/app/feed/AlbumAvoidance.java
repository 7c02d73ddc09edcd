/*
 * Avoidance rule tagged AVOID_BY_ALBUM whose matches check returns false for every message.
 */
package app.feed;

public final class AlbumAvoidance extends AvoidanceRule {

    public AlbumAvoidance() {
        super(AvoidResult.AVOID_BY_ALBUM);
    }

    @Override
    public boolean matches(InnerPushMessage message) {
        return false;
    }
}
