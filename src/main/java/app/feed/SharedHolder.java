package app.feed;

public final class SharedHolder {
	/**
	 * One reporter for the process. It rejects reports until initialized is set.
	 */
	public static MonitorReporter2 reporter = new MonitorReporter2((byte) 0);
}
