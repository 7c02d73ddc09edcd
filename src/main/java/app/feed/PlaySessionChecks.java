/*
 * True for a non-null session that has no source and is neither releasing nor released.
 */
package app.feed;

public final class PlaySessionChecks {

	public static final boolean isReady(PlaySession session) {
		return session != null && session.isSourceNull()
				&& !session.isReleased && !session.isReleasing;
	}
}
