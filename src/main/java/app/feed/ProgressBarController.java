package app.feed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The feed's progress bar under the video: bound to the current item, shown when the item asks
 * for it, draggable when the item allows it, and while dragged (mode 1) showing the current and
 * total time.
 */
public final class ProgressBarController implements FeedStateListener {
    /** Progress steps of the seek bar: SeekBarListener reads progress as parts of 10000. */
    private static final int MAX = 10000;

    public final SeekBarHost seekBar;
    public final RelativeLayout timeLayout;
    public final TextView totalTimeView;
    public final TextView currentTimeView;
    public final SeekBarCallback callback;
    public Aweme aweme;
    public String requestId;
    /** The item always shows the bar. */
    public boolean alwaysShow;
    public boolean isVisible;
    /** 0 playing, 1 paused by a tap (the bar and the times show). */
    public int mode;
    /** The item's length in ms, written by SeekBarListener when a drag starts. */
    public int videoDuration;
    /** The bar's progress last set from playback (setProgress(long, long)). */
    public int lastProgress;

    public ProgressBarController(SeekBarHost seekBar, RelativeLayout timeLayout, TextView totalTimeView,
                                 TextView currentTimeView, SeekBarCallback callback) {
        this.seekBar = seekBar;
        this.timeLayout = timeLayout;
        this.totalTimeView = totalTimeView;
        this.currentTimeView = currentTimeView;
        this.callback = callback;
        if (seekBar != null) {
            seekBar.setMax(MAX);
            seekBar.callback = callback;
        }
    }

    public void bind(Aweme aweme, boolean alwaysShow, String requestId, boolean playing) {
        this.aweme = aweme;
        this.requestId = requestId;
        this.alwaysShow = alwaysShow;
        mode = playing ? 0 : 1;
        refresh();
    }

    public void setDraggable(boolean draggable) {
        if (seekBar != null) {
            seekBar.setDraftProgressBar(draggable);
        }
    }

    /** position and duration in milliseconds. */
    public void setProgress(long position, long duration) {
        if (seekBar != null && duration > 0) {
            lastProgress = (int) (Math.min(position, duration) * MAX / duration);
            seekBar.setProgress(lastProgress);
        }
        if (currentTimeView != null) {
            currentTimeView.setText(formatTime(position));
        }
        if (totalTimeView != null) {
            totalTimeView.setText(formatTime(duration));
        }
    }

    /**
     * The bar's progress, in parts of MAX. A drag start zeroes it (SeekBarListener), so the time
     * it shows then reads 00:00.
     */
    public void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    /** The ms as formatTime's "mm:ss" text; null counts as 0. */
    public String format(Integer millis) {
        return formatTime(millis != null ? millis : 0L);
    }

    /**
     * Sends a feed click event on the bound item through AppLogEventTracker (as the feed's other click
     * events go): the item's ids, the request id bind kept, and the drag's direction, label and
     * whether the player was seeking. "direction" and "is_seeking" are named after the caller's
     * arguments; the tree names no keys for this event.
     */
    public void report(Aweme aweme, String event, String direction, String label, boolean isSeeking) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("group_id", aweme.aid);
        params.put("author_id", aweme.getAuthorUid());
        params.put("request_id", requestId);
        params.put("direction", direction);
        params.put("enter_from", label);
        params.put("is_seeking", isSeeking ? "1" : "0");
        AppLogEventTracker.logMap(event, params);
    }

    /** Playback progress, as setProgress. */
    @Override
    public void onProgress(long position, long total) {
        setProgress(position, total);
    }

    /** The play state as the bar's mode: 0 playing, 1 paused by a tap (times shown). */
    @Override
    public void onPlayStateChanged(int state) {
        setMode(state);
    }

    public void setMode(int mode) {
        this.mode = mode;
        refresh();
    }

    public void hide() {
        aweme = null;
        alwaysShow = false;
        isVisible = false;
        apply();
    }

    /** Shows or hides the bar and the times after a change of item, mode or clear mode. */
    public void refresh() {
        isVisible = aweme != null && (alwaysShow || mode == 1)
                && ClearModeTracker.state != ClearModeState.OPEN;
        apply();
    }

    private void apply() {
        if (seekBar != null) {
            seekBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (timeLayout != null) {
            timeLayout.setVisibility(isVisible && mode == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /** 65000 ms gives "01:05". */
    public static String formatTime(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
