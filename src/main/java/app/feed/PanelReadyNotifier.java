/*
 * When run through notifyReady, hands the stored panel to the listener's onClosed, not onReady;
 * nothing happens while either field is null.
 */
package app.feed;

/**
 * Tells the listener that the panel was closed.
 */
public final class PanelReadyNotifier implements PendingTask {
	public MediaPlayerHandle panel;
	public PanelLifecycleCallback listener;
	@Override
	public final void notifyReady() {
		MediaPlayerHandle panelア = this.panel;
		if (panelア != null) {
			PanelLifecycleCallback listenerア = this.listener;
			if (listenerア != null) {
				listenerア.onClosed(panelア);
			}
		}
	}
}
