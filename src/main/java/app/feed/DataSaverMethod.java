/*
 * Switches or reads data saver mode for the x.dataSaver bridge call on the main thread, depending
 * on the action parameter. The open and close actions change the mode through DataSaverManager and
 * reply with an empty map, while get replies with is_open.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataSaverMethod extends BaseBridgeMethod2 {
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		final String action = ParamUtils.getString(params, "action", "");
		// Each case matches the hash and then checks equals. A hash match with a different string
		// breaks out to the 400 reply, and so does a missing action, which defaults to "".
		switch (action.hashCode()) {
			case 3417674: {
				if (action.equals("open")) {
					DataSaverManager.applyDataSaverMode(true, false);
					sendResult(callback, new LinkedHashMap<String, Object>(), "");
					return;
				}
			} break;
			
			case 102230: {
				if (action.equals("get")) {
					final boolean isDataSaver = DataSaverManager.isDataSaverMode();
					final Map<String, Object> result = new LinkedHashMap<>();
					// Sent as 1 or 0 rather than as a boolean.
					result.put("is_open", isDataSaver ? 1 : 0);
					sendResult(callback, result, "");
					return;
				}
			} break;
			
			case 94756344: {
				if (action.equals("close")) {
					DataSaverManager.applyDataSaverMode(false, false);
					sendResult(callback, new LinkedHashMap<String, Object>(), "");
					return;
				}
			} break;
			
			default: {
			
			} break;
		}
		sendResponse(callback, 400, "action not support (method = x.dataSaver; action = " + action + ")", new LinkedHashMap<String, Object>());
	}
	
	@Override
	public final String getName() {
		return "x.dataSaver";
	}
	
	@Override
	public final ThreadType getThreadType() {
		return ThreadType.MAIN;
	}
}
