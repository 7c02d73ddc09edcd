package app.feed;

/**
 * 轮询请求任务
 */
public final class PollingTask extends ScheduledTask {
	public GeckoSettingsManager manager;

	public PollingTask(GeckoSettingsManager manager, byte unused) {
		this.manager = manager;
	}

	public final int getInitialDelay() {
		return 0;
	}

	public final void requestSettings() {
		// Mode 3 marks a polling request. It is neither forced nor subject to the mode 0 digest
		// skip.
		manager.fetchSettings(3);
	}

	/** Each run of the timer sends one polling request. */
	@Override
	public final void run() {
		requestSettings();
	}
}
