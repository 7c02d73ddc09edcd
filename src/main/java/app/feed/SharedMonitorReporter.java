/*
 * Forwards monitor events to a MonitorEventReporter, with a null fourth argument, once initialized
 * is set.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class SharedMonitorReporter {
	public MonitorEventReporter reporter;
	public AtomicBoolean initialized = new AtomicBoolean(false);

	public SharedMonitorReporter(byte unused) {
	}

	public final void report(String dataType, JSONObject category, JSONObject extraValues) {
		// Reporting before initialization throws IllegalStateException. After initialization, a
		// null reporter drops the event silently.
		if (!initialized.get()) {
			throw new IllegalStateException("");
		}
		if (reporter == null) {
			return;
		}
		reporter.report(dataType, category, extraValues, null);
	}
}
