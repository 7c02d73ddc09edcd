/*
 * Wraps a caller's PanelLifecycleCallback and forwards each event when a delegate exists. It also
 * keeps HalfScreenPanelLauncher's title map and list in step: onReady registers the panel by title
 * and onClosed unregisters it. In ONE_OFF mode the panel is released after close, so it must not
 * be reused.
 */
package app.feed;

public final class PanelListenerProxy implements PanelLifecycleCallback {
	public HalfScreenPanelLauncher owner;
	public PanelLifecycleCallback delegate;
	public int mode;

	public PanelListenerProxy(HalfScreenPanelLauncher ownerア, PanelLifecycleCallback delegateア, int modeア) {
		owner = ownerア;
		delegate = delegateア;
		mode = modeア;
	}

	@Override
	public void onOpened(MediaPlayerHandle panelア) {
		PanelLifecycleCallback delegate = this.delegate;
		if (delegate != null) {
			delegate.onOpened(panelア);
		}
	}

	@Override
	public void onClosed(MediaPlayerHandle panelア) {
		PanelLifecycleCallback delegate = this.delegate;
		if (delegate != null) {
			delegate.onClosed(panelア);
		}
		// The delegate hears onClosed before the title is dropped; List.remove below removes only
		// the first copy of the title.
		owner.getPanelMap().remove(PanelSizeUtils.getPanelTitle(panelア));
		owner.getKeyList().remove(PanelSizeUtils.getPanelTitle(panelア));
		if (mode == PanelMode.ONE_OFF) {
			panelア.release();
		}
	}

	@Override
	public void onReady(MediaPlayerHandle panelア) {
		PanelLifecycleCallback delegate = this.delegate;
		if (delegate != null) {
			delegate.onReady(panelア);
		}
		owner.putPanel(PanelSizeUtils.getPanelTitle(panelア), panelア);
	}

	@Override
	public void onUpdated(MediaPlayerHandle panelア) {
		PanelLifecycleCallback delegate = this.delegate;
		if (delegate != null) {
			delegate.onUpdated(panelア);
		}
	}
}
