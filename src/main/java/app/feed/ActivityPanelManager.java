/*
 * Keeps an activity-scoped cache of half-screen panel handles keyed by HalfScreenPanelType, in
 * insertion order. HalfScreenPanelLauncher reaches it through getPanelManager, stores panels with
 * putPanel and reads them back with getPanel. closePanel asks containsPanel whether a same-titled
 * panel is cached. When the view model is cleared, every cached handle is released and the map
 * emptied, so no handle taken from it may be used after onCleared.
 */
package app.feed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Panel manager
 */
public final class ActivityPanelManager extends BasePresenter implements ForegroundListener, PanelCache {
	/**
	 * A fixed one-element list holding only SHARE_VIDEO, walked on every foreground and background
	 * change.
	 */
	public static final List<HalfScreenPanelType> persistentTypes = Collections.singletonList(HalfScreenPanelType.SHARE_VIDEO);

	public Map<HalfScreenPanelType, MediaPlayerHandle> panels = new LinkedHashMap();

	public ActivityPanelManager() {
		new LinkedHashMap<>();
	}

	/**
	 * Returns the argument itself, not the stored match, when any cached panel has an equal title.
	 * TextUtils.equals treats two null titles as equal. Returns null on an empty map or no match.
	 */
	private MediaPlayerHandle findDuplicate(MediaPlayerHandle panelア) {
		for (MediaPlayerHandle panel : this.panels.values()) {
			if (TextUtils.equals(PanelSizeUtils.getPanelTitle(panel), PanelSizeUtils.getPanelTitle(panelア))) {
				return panelア;
			}
		}
		return null;
	}

	private final void dismissPersistent() {
		Iterator iterator = persistentTypes.iterator();
		while (iterator.hasNext()) {
			MediaPlayerHandle panel = getPanel((HalfScreenPanelType) iterator.next());
			if (panel != null) {
				findDuplicate(panel);
			}
		}
	}

	@Override
	public MediaPlayerHandle getPanel(HalfScreenPanelType typeア) {
		return this.panels.get(typeア);
	}

	@Override
	public void putPanel(HalfScreenPanelType typeア, MediaPlayerHandle panelア) {
		this.panels.put(typeア, panelア);
	}

	/**
	 * Because findDuplicate returns the argument, a match releases the handle passed in.
	 * HalfScreenPanelLauncher.closePanel releases the handle itself only when this returns false.
	 */
	@Override
	public boolean containsPanel(MediaPlayerHandle panelア) {
		MediaPlayerHandle 重複;
		if ((重複 = this.findDuplicate(panelア)) != null) {
			重複.release();
			return true;
		}
		return false;
	}

	@Override
	public void savePanel(HalfScreenPanelType typeア, MediaPlayerHandle panelア) {
		if (this.panels.containsValue(panelア)) {
			this.panels.remove(typeア);
		}
	}

	// impl: listener
	@Override
	public void onForeground() {
		dismissPersistent();
	}

	@Override
	public void onBackground() {
		dismissPersistent();
	}

	@Override
	public void onCleared() {
		super.onCleared();
		// Handles are released before clear() drops the references.
		for (MediaPlayerHandle panel : this.panels.values()) {
			panel.release();
		}
		this.panels.clear();
	}
}
