/*
 * Untyped panel settings with height from PanelDimens.getMinHeightFor(true); the launcher rebuilds
 * SHARE_VIDEO panels for these while opening is set.
 */
package app.feed;

public final class PersistentPanelParams extends LoginRequestConfig {
	public static final PersistentPanelParams INSTANCE = new PersistentPanelParams();

	public PersistentPanelParams() {
		super(false,
				0,
				PanelDimens.getMinHeightFor(true),
				false,
				false,
				null,
				false,
				false,
				null,
				496);
	}
}
