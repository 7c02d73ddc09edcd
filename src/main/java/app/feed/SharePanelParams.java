/*
 * SHARE panel settings: the no-argument form takes its height from
 * PanelDimens.getHeightFor(false), the other uses the given height.
 */
package app.feed;

public final class SharePanelParams extends LoginRequestConfig {
	public SharePanelParams() {
		this(PanelDimens.getHeightFor(false));
	}

	public SharePanelParams(int heightア) {
		super(true,
				0,
				heightア,
				true,
				true,
				HalfScreenPanelType.SHARE,
				false,
				false,
				null,
				384);
	}
}
