/*
 * Shared settings for an untyped panel with zero top margin and height 150.
 */
package app.feed;

public final class CompactPanelParams extends LoginRequestConfig {
	public static final CompactPanelParams INSTANCE = new CompactPanelParams();

	public CompactPanelParams() {
		super(false, 0, 150, false, true, null, false, false, null, 480);
	}
}
