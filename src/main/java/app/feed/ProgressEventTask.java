/*
 * Runnable that sends one ad playback progress event, carrying ad ids, extras and position data,
 * when its milestone filter accepts the current play position.
 */
package app.feed;

public final class ProgressEventTask implements Runnable {
	public RangeFilter event;

	public long duration;

	public long videoLength;

	public String tag;

	public String label;

	public String adId;

	public String logExtra;

	public String adExtraData;

	public int triggerFrom;

	public long percent;

	public ProgressEventTask(RangeFilter event, long duration, long videoLength,
									  String tag, String label, String adId, String logExtra, String adExtraData, int triggerFrom, long percent) {
		this.event = event;
		this.duration = duration;
		this.videoLength = videoLength;
		this.tag = tag;
		this.label = label;
		this.adId = adId;
		this.logExtra = logExtra;
		this.adExtraData = adExtraData;
		this.triggerFrom = triggerFrom;
		this.percent = percent;
	}

	@Override
	public final void run() {
		// isInRange decides from the played duration and the video length whether this milestone
		// fires; otherwise run does nothing.
		if (event.isInRange(duration, videoLength)) {
			// The local event shadows the field, so the milestone name has to be read through
			// this.event.
			AdLogEvent event = AdLogEventFactory.createEvent(tag, this.event.getName(), label, adId, logExtra);
			event.addParam("ad_extra_data", adExtraData);
			event.addAdExtra("trigger_from", Integer.valueOf(triggerFrom));
			event.addAdExtra("percent", Long.valueOf(percent));
			event.addAdExtra("duration", Long.valueOf(duration));
			event.addAdExtra("video_length", Long.valueOf(videoLength));
			event.send();
		}
	}
}
