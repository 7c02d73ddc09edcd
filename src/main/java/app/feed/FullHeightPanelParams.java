/*
 * Shared untyped panel settings whose height is 90% of screen width minus status bar width,
 * truncated; 1080 and 80 give 900.
 */
package app.feed;

public final class FullHeightPanelParams extends LoginRequestConfig {
	public static final FullHeightPanelParams INSTANCE = new FullHeightPanelParams();

	public FullHeightPanelParams() {
		super(true,
				0,
				(int) ((DensityUtils.getScreenWidth(PlayerKitAppContext.application)
						- DensityUtils.getStatusBarWidth(PlayerKitAppContext.application)) * 0.9f),
				false,
				false,
				null,
				false,
				false,
				null,
				496);
	}
}
