/*
 * Runnable that places the countdown hint for one moment: it turns elapsed time into a slider
 * offset in pixels, shows elapsed seconds and fades two edge labels.
 */
package app.feed;

import android.view.View;

public final class ProgressUpdateTask implements Runnable {
	public ProgressUpdateTask(CountdownFragment presenter, long currentTime, long startTime, long totalDuration) {
		super();
		this.presenter = presenter;

		this.currentTime = currentTime;
		this.startTime = startTime;
		this.totalDuration = totalDuration;
	}

	public CountdownFragment presenter;
	public long currentTime, startTime, totalDuration;

	public final void run() {
		// E.g. 3000 of 10000 on a 500 px slider gives 150; a time before start clamps to 0.
		final float xPosition = Math.max(0.0F, 1.0F * (float)(currentTime - startTime) * (float)presenter.progressSlider.getMeasuredWidth() / (float)totalDuration);

		presenter.hintLabel.setText(CountdownFragment.formatOneDecimal((currentTime - startTime) / 1000.0F) + "s");
		// Rescaled so the label's right edge stops at the slider's end.
		presenter.hintLabel.setTranslationX(xPosition / presenter.progressSlider.getMeasuredWidth() * (presenter.progressSlider.getMeasuredWidth() - presenter.hintLabel.getMeasuredWidth()));
		presenter.valueLabel.setAlpha(presenter.computeEdgeRatio(xPosition));
		final View timeLabel = presenter.timeLabel;
		timeLabel.setAlpha(presenter.computeEdgeRatio(presenter.progressSlider.getMeasuredWidth() - xPosition));
	}
}
