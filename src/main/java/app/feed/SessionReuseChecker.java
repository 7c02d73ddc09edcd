/*
 * Tests whether a session's type and size fit a new video.
 */
package app.feed;

public final class SessionReuseChecker {

	public static final boolean canReuse(EventPayload paramVideoInfo,
			PlaySession session) {
		if (paramVideoInfo.type != session.type)
			return false;
		if ((paramVideoInfo.width == session.width)
				&& (paramVideoInfo.height == session.height)) {
			return true;
		}

		int widthThreshold = ((Number) PlayerExperimentConfigProvider.widthDiffThreshold.getValue()).intValue();
		int heightThreshold = ((Number) PlayerExperimentConfigProvider.heightDiffThreshold.getValue()).intValue();
		// With both thresholds at 100, 720x1280 against 1080x1920 differs by 360 and 640 and
		// passes; 720x1280 against 730x1280 differs by 10 and 0 and fails.
		if ((Math.abs(paramVideoInfo.width - session.width) >= widthThreshold)
				&& (Math.abs(paramVideoInfo.height - session.height) >= heightThreshold)) {
			return true;
		}
		return false;
	}
}
