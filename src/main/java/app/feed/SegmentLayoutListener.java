/*
 * Runs once the countdown root view is laid out and sizes are known: it posts the first progress
 * update, starts the music preview for the trimmed segment and slides the empty view up.
 */
package app.feed;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

public final class SegmentLayoutListener
		implements ViewTreeObserver.OnGlobalLayoutListener {
	public CountdownFragment presenter;

	public SegmentLayoutListener(CountdownFragment presenter) {
		super();
		this.presenter = presenter;
	}

	public final void onGlobalLayout() {
		final MusicSegmentInfo segmentInfo =
				presenter.getCountdownViewModel().getSegmentInfo();
		// Without segment info the preview starts at 0 with a null path.
		final long startPos = segmentInfo != null ?
				segmentInfo.getTrimInfo().start :
				0L;
		final long totalDuration = presenter.getCountdownViewModel()
				.getTotalDuration();

		presenter.postProgressUpdate(presenter.progressSlider.getColor(), startPos, totalDuration);
		// Removing itself here stops later layouts from repeating preview and animation.
		presenter.rootView.getViewTreeObserver()
				.removeOnGlobalLayoutListener(this);
		presenter.playMusicPreview((segmentInfo != null) ?
				segmentInfo.path :
				null, (int)startPos, (int)(startPos + totalDuration));
		// Starts one full view height below, settling at 0 over 490 ms.
		final ObjectAnimator animator =
				ObjectAnimator.ofFloat(presenter.emptyView, "translationY", new float[]{presenter.emptyView.getMeasuredHeight(), 0.0F});
		animator.setInterpolator(new ElasticOutInterpolator());
		animator.setDuration(490L);
		animator.start();
	}
}
