/*
 * Event named "half_dialog_closed" carrying no parameters: getParams returns null, so readers must
 * handle a null map.
 */
package app.feed;

import java.util.Map;

/**
 * Panel退出
 */
public final class HalfDialogClosedEvent implements AdPageEvent {
	@Override
	public String getName() {
		return "half_dialog_closed";
	}

	@Override
	public Map<String, Object> getParams() {
		return null;
	}
}
