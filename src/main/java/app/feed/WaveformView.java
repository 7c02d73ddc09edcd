package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.audiorecord.Point;

import java.util.Stack;

/**
 * The voice-over timeline: a track showing the recorded takes over the whole duration, and a thumb
 * marking the current position that the user can drag. Each take is a Point running from x to y
 * (ms on the timeline).
 */
public final class WaveformView extends RelativeLayout {
    public final WaveformTrackView trackView;
    public final ImageView thumbView;
    public int thumbWidth;
    /** Space left and right of the track, in px. */
    public int horizontalMargin;
    public int maxDuration;
    /** Told where the thumb was dragged to. */
    public TrackPositionListener positionListener;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.trackView = new WaveformTrackView(context);
        this.thumbView = new ImageView(context);
    }

    /** Redraws the track after its takes changed. */
    public static void refreshTrack(WaveformTrackView trackView) {
        trackView.invalidate();
    }

    /**
     * Opens a new take at the given time. It starts empty (end = start); the caller moves its end
     * while recording.
     */
    public final Point createPoint(int start) {
        Point point = new Point(start, start, System.currentTimeMillis());
        trackView.points.push(point);
        refreshTrack(trackView);
        return point;
    }

    /** A copy of the takes, oldest first. */
    public final Stack<Point> getPoints() {
        Stack<Point> points = new Stack<>();
        points.addAll(trackView.points);
        return points;
    }

    /** Shows the given takes instead of the current ones. */
    public final void setStack(Stack<Point> points) {
        trackView.points.clear();
        trackView.points.addAll(points);
        refreshTrack(trackView);
    }

    /**
     * The index of the take covering the position, or -1. A take covers its start up to, not
     * including, its end, so a new take may start where the last one ended.
     */
    public final int getIndexAt(int position) {
        Stack<Point> points = trackView.points;
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (position >= Math.min(point.x, point.y) && position < Math.max(point.x, point.y)) {
                return i;
            }
        }
        return -1;
    }

    /** Width of the track between the margins, in px. */
    public final int getTrackWidth() {
        return getWidth() - 2 * horizontalMargin;
    }

    /** Puts the thumb at the given fraction (0 to 1) of the track; mirrored under RTL. */
    public final void setThumbFraction(float fraction) {
        float clamped = Math.max(0f, Math.min(1f, fraction));
        float offset = clamped * getTrackWidth();
        thumbView.setTranslationX(RtlUtils.isContextRtl(getContext()) ? -offset : offset);
    }
}
