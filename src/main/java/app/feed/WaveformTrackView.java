package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.ss.android.ugc.aweme.audiorecord.Point;

import java.util.Stack;

/**
 * The track of the voice-over timeline: each recorded take is filled in trackColor over its share
 * of maxDuration; under RTL the track runs from the right.
 */
public final class WaveformTrackView extends View {
    public int trackColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int maxDuration;
    /** The takes drawn, oldest first. */
    public final Stack<Point> points = new Stack<>();

    public WaveformTrackView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxDuration <= 0) {
            return;
        }
        int width = getWidth();
        boolean rtl = RtlUtils.isContextRtl(getContext());
        for (Point point : points) {
            float start = Math.min(point.x, point.y) * (float) width / maxDuration;
            float end = Math.max(point.x, point.y) * (float) width / maxDuration;
            if (rtl) {
                canvas.drawRect(width - end, 0f, width - start, getHeight(), paint);
            } else {
                canvas.drawRect(start, 0f, end, getHeight(), paint);
            }
        }
    }
}
