/*
 * Holds one static SharedMonitorReporter, created when the class loads.
 */
package app.feed;

public final class SharedHolder {
	public static SharedMonitorReporter reporter = new SharedMonitorReporter((byte) 0);
}
