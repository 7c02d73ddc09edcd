/*
 * SHARE-typed settings with default PanelDimens height and dimBackground set, used by the
 * launcher's trackEvent.
 */
package app.feed;

public final class ShareWebPanelParams extends LoginRequestConfig {
	public ShareWebPanelParams() {
		super(
				true,
				0,
				PanelDimens.getDefaultHeight(),
				true,
				true,
				HalfScreenPanelType.SHARE,
				true,
				false,
				null,
				384);
	}
}
