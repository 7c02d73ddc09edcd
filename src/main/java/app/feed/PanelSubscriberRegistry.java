/*
 * Tracks the currently shown dialog types as a list without duplicates: show adds a type once,
 * dismiss removes it, and isShowing tests membership. Each call scans the list linearly.
 */
package app.feed;

import java.util.ArrayList;

/**
 * Subscribe panel type
 */
public final class PanelSubscriberRegistry extends BasePresenter implements PanelController {
	public final ArrayList<DialogType> subscribers = new ArrayList();

	@Override
	public void show(DialogType typeア) {
		if (!this.subscribers.contains(typeア)) {
			this.subscribers.add(typeア);
		}
	}

	@Override
	public void dismiss(DialogType typeア) {
		if (this.subscribers.contains(typeア)) {
			this.subscribers.remove(typeア);
		}
	}

	@Override
	public boolean isShowing(DialogType typeア) {
		return this.subscribers.contains(typeア);
	}
}
