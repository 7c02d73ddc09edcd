/*
 * Expands or collapses a panel for x.expandPanel, finding it by containerId in the session panel
 * map of PanelLauncher.
 */
package app.feed;

import java.lang.ref.Reference;
import java.util.LinkedHashMap;

public final class ExpandPanelMethod extends BaseBridgeMethod2 {
	
	public final String methodName = "x.expandPanel";
	
	@Override
	public final String getName() {
		return methodName;
	}
	
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		final String containerId = ParamUtils.getString(params, "containerId", "");
		if (containerId.length() == 0) {
			// An empty containerId is rejected with -3 and an empty message.
			sendResponse(callback, -3, "", new LinkedHashMap<>());
			return;
		}
		// Success is sent before the lookup, so the caller still gets it when no panel is
		// registered or its reference has been cleared.
		sendResult(callback, new LinkedHashMap<>(), "");
		// A missing status reads as false, which collapses the panel.
		boolean isExpand = ParamUtils.getBoolean(params, "status", false);
		// The launcher's panel map, keyed by container id.
		Reference<MediaPlayerHandle> reference = (Reference) PanelLauncher.holder.getSession().getPanelMap().get(containerId);
		if (reference != null) {
			MediaPlayerHandle item = reference.get();
			if (item != null) {
				item.setExpanded(isExpand);
			}
		}
	}
}
