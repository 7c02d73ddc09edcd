/*
 * Seek bar touch handler for the feed player. On start, it resets the progress controller, takes
 * the duration from the current Aweme's video, fills the total and current time views, posts
 * drag_progress_enter_clear_mode and marks dragging. On stop, it reports the drag direction with
 * the item's tag text and seek state, posts drag_progress_quit_clear_mode, seeks the player to the
 * bar's percentage, clears dragging and resumes playback.
 */
package app.feed;

import android.widget.SeekBar;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class SeekBarListener
        implements SeekBarTouchListener {
    public AbsFeedFragment host;

    public SeekBarListener(AbsFeedFragment host) {
        this.host = host;
    }

    @Override
    public final void onStartTracking(SeekBar seekBar) {
        ProgressBarController listener = host.getProgressBarController();

        if (listener != null) {
            ProgressBarController observer = listener;

            // The duration stays 1 when there is no current Aweme or the Aweme has no video.
            int duration = 1;
            Aweme aweme = this.host.getCurrentAweme();

            observer.setProgress(0);

            if (aweme != null) {
                Video video = aweme.video;

                if (video != null) {
                    duration = video.videoLength;
                }
            }
            observer.videoDuration = duration;

            // set total time view
            {
                String totalTimeText = observer.format(Integer.valueOf(observer.videoDuration));
                observer.totalTimeView.setText(totalTimeText);
            }

            // set current time view
            {
                // With no seek bar, format receives null for the current time.
                Integer value = null;

                // when given seekbar exists
                if (seekBar != null) {
                    double position = seekBar.getProgress();
                    double total = observer.videoDuration;

                    // Progress is scaled over 10000. For example, progress 2500 with videoDuration
                    // 60000 gives 0.25 * 60000 = 15000, which is truncated to an int.
                    double milliseconds = (position / 10000) * total;

                    value = Integer.valueOf((int) milliseconds);
                }

                String timeText = observer.format(value);
                observer.currentTimeView.setText(timeText);
            }
        }

        EventBusHolder wrapper = EventBusHolder.INSTANCE.get();

        String eventType = "drag_progress_enter_clear_mode";

        {
            wrapper.post(new KeyValuePair(eventType, null));
        }

        this.host.setDraggingProgress(true);
    }

    @Override
    public final void onStopTracking(SeekBar seekBar) {
        // label stays empty when there is no Aweme or when getTagText returns null.
        String label0 = "";
        String label = "";

        Aweme aweme = host.getCurrentAweme();

        if (aweme != null) {
            label = this.host.getTagText(aweme);

            if (label == null) label = label0;
        }

        ProgressBarController listener = host.getProgressBarController();

        if (listener != null) {
            ProgressBarController observer = listener;
            boolean isSeeking = host.getPlayerEngine()
                    .getProgressState().isSeeking();

            // when seekbar exists
            if (seekBar != null) {

                // when progress went back, "back"; forward otherwise
                String direction =
                        (seekBar.getProgress() < observer.lastProgress
                                ? "back"
                                : "forward");

                // report when aweme exists
                if (aweme != null) {
                    // Direction compares the bar against lastProgress. Equal values report
                    // forward, because only a strictly smaller progress counts as back.
                    observer.report(aweme, "click_progress_bar", direction, label, isSeeking);
                }
            }
        }

        EventBusHolder wrapper = EventBusHolder.INSTANCE.get();

        String eventType = "drag_progress_quit_clear_mode";

        {
            wrapper.post(new KeyValuePair(eventType, null));
        }

        // when seekbar exists
        if (seekBar != null) {
            int barProgress = seekBar.getProgress();
            int barMax = seekBar.getMax();

            float ratio = barProgress;

            // The seek target is a percentage. For example, progress 2500 of max 10000 gives 25.0,
            // and float division keeps fractions; a max of 0 yields NaN or infinity.
            float targetPosition = (ratio / barMax) * 100;

            host.getPlayerEngine().seekTo(targetPosition);
            host.setDraggingProgress(false);

            host.resumePlayback();
        }
    }
}
