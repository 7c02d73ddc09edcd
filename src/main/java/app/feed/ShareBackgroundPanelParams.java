/*
 * SHARE panel settings with minimum height from PanelDimens and dimBackground set.
 */
package app.feed;

public final class ShareBackgroundPanelParams extends LoginRequestConfig {
	public ShareBackgroundPanelParams() {
		super(
				true,
				0,
				PanelDimens.getMinHeight(),
				true,
				true,
				HalfScreenPanelType.SHARE,
				true,
				false,
				null,
				384);
	}
}
