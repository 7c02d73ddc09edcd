/*
 * Event named "half_dialog_cancel" whose getParams returns null rather than an empty map.
 */
package app.feed;

import java.util.Map;

public final class HalfDialogCancelEvent implements AdPageEvent {
	@Override
	public String getName() {
		return "half_dialog_cancel";
	}

	@Override
	public Map<String, Object> getParams() {
		return null;
	}
}
