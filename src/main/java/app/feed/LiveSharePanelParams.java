/*
 * Shared SHARE_LIVE panel settings with zero top margin, height 254, and the first, fourth and
 * fifth flags set.
 */
package app.feed;

public final class LiveSharePanelParams extends LoginRequestConfig {
	public static final LiveSharePanelParams INSTANCE = new LiveSharePanelParams();

	public LiveSharePanelParams() {
		super(true,
				0,
				254,
				true,
				true,
				HalfScreenPanelType.SHARE_LIVE,
				false,
				false,
				null,
				448);
	}
}
