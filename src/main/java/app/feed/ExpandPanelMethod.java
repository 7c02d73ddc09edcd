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
			sendResponse(callback, -3, "", new LinkedHashMap<>());
			return;
		}
		sendResult(callback, new LinkedHashMap<>(), "");
		boolean isExpand = ParamUtils.getBoolean(params, "status", false);
		Reference<CachedItem> reference = (Reference) PanelLauncher.holder.getValue().getRegistry().get(containerId);
		if (reference != null) {
			CachedItem item = reference.get();
			if (item != null) {
				item.setExpanded(isExpand);
			}
		}
	}
}
