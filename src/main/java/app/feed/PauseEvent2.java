/*
 * Event always named "onPause"; its params map stays null until someone assigns the public field.
 */
package app.feed;

import java.util.Map;

public final class PauseEvent2 implements AdPageEvent {
	public final String name = "onPause";
	public Map<String, Object> params;

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final Map<String, Object> getParams() {
		return this.params;
	}
}
