/*
 * Draws a round capture button and its progress ring on a FrameLayout canvas, with recordStatus
 * picking the shapes (1: full ring and dot, 2: translucent disc, inner circle and rounded rect, 3:
 * two discs on the photo rect). In mode 2 the ring is split into segments: past segment arcs, a
 * progress arc starting where the selected segment begins, and a tick at each segment end, the
 * last of which fades with endAlpha. Any other mode draws one progress arc from the top. angleOf
 * turns every time value into degrees of the active maximum duration. Rects, sizes and colors are
 * built lazily on first use, and the setters change state and then redraw.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;

public final class RecordProgressView extends FrameLayout {

    /**
     * Stroke width for the ring, tick and segment paints, 5dp in pixels.
     */
    public final float strokeWidth;

    public final float baseRadius;

    public final float dotDiameter;

    public final float videoWidth;

    public final float photoWidth;

    public final float edgeOffset;

    /**
     * Half the stroke, used to inset the ring rect so a stroke drawn on its edge stays inside the
     * radius.
     */
    public final float halfStroke;

    public final Lazy videoRectLazy;

    public final Lazy ringRectLazy;

    public final Lazy photoRectLazy;

    public final Lazy roundRectLazy;

    public final Lazy dotSizeLazy;

    public final Lazy recordColorLazy;

    public final Lazy baseColorLazy;


    public Paint dotPaint = new Paint(1);

    public Paint ringPaint = new Paint(1);

    public Paint segmentPaint = new Paint(1);

    public Paint tickPaint = new Paint(1);

    public Paint endTickPaint = new Paint(1);

    /**
     * Marker positions, in the same units as progress, drawn as ticks relative to a start offset.
     */
    public List<Integer> markers = EmptyItemList.INSTANCE;

    /**
     * Cumulative end positions; segment i spans from the previous entry (or 0) to its own value.
     */
    public List<Integer> segments = EmptyItemList.INSTANCE;

    /**
     * Index of the segment whose span the progress arc covers in mode 2; it starts at -1.
     */
    public int selectedIndex = -1;

    /**
     * Starts at -1 so the first setCircleRadius call with any other radius passes the equality
     * check.
     */
    public float circleRadius = -1.0F;

    /**
     * Upper bound applied to the raw progress value, not to an angle, before it is drawn in mode
     * 2.
     */
    public int maxSweepAngle;

    public int progress;

    public ValueAnimator pulseAnimator;

    /**
     * 1 measures angles against maxDuration; any other value uses retakeMaxDuration, and 2 also
     * turns on segmented drawing and the pulse.
     */
    public int mode = 1;

    public int recordStatus = 1;

    public int recordModel = 1;

    public long maxDuration = 15000L;

    public long retakeMaxDuration = 15000L;

    /**
     * Opacity of the last segment tick as a 0..1 fraction; runPulse(false) pins it at 1.
     */
    public float endAlpha;

    public RecordProgressView(Context context) {
        super(context, null, 0);
        strokeWidth = DisplayUtils.dpToPx(context, 5.0F);
        baseRadius = DisplayUtils.dpToPx(context, 78.0F);
        DisplayUtils.dpToPx(context, 2.0F);
        dotDiameter = DisplayUtils.dpToPx(context, 63.0F);
        videoWidth = DisplayUtils.dpToPx(context, 96.0F);
        photoWidth = DisplayUtils.dpToPx(context, 40.0F);
        edgeOffset = DisplayUtils.dpToPx(context, 16.0F);
        // Example: a 10px stroke gives 5px, so a rect inset by it keeps the whole stroke inside
        // the circle.
        halfStroke = strokeWidth / 2.0F;
        // Each Lazy runs its factory once on first getValue(), so these values are not computed
        // during construction.
        videoRectLazy = LazyFactory.create(new _5Ct(this, 346));
        ringRectLazy = LazyFactory.create(new _5Ct(this, 343));
        photoRectLazy = LazyFactory.create(new _5Ct(this, 344));
        roundRectLazy = LazyFactory.create(new _5Ct(this, 347));
        dotSizeLazy = LazyFactory.create(new _5Ct(this, 341));
        recordColorLazy = LazyFactory.create(new _5Ct(this, 342));
        baseColorLazy = LazyFactory.create(new _5Ct(this, 345));
        // FrameLayout skips onDraw by default; without this nothing in onDraw would appear.
        setWillNotDraw(false);
        Paint ring = ringPaint;
        ring.setStrokeWidth(strokeWidth);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(getBaseColor());
        Paint tick = tickPaint;
        tick.setStrokeWidth(strokeWidth);
        tick.setStyle(Paint.Style.STROKE);
        tick.setColor(getRecordColor());
        Paint endTick = endTickPaint;
        endTick.setStrokeWidth(strokeWidth);
        endTick.setStyle(Paint.Style.STROKE);
        endTick.setColor(getRecordColor());
        dotPaint.setColor(getBaseColor());
        Paint segment = segmentPaint;
        segment.setStrokeWidth(strokeWidth);
        segment.setStyle(Paint.Style.STROKE);
        segment.setColor(getBaseColor());
        // 86 of 255 is about 34% opacity for the segment arcs.
        segment.setAlpha(86);
        // The view is a square of the dot size, and gravity 17 is Gravity.CENTER inside its
        // parent.
        int width = getDotSize();
        int height = getDotSize();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = 17;
        setLayoutParams(params);
        // Runs 1 to 0 over 350 ms, repeat count -1 (INFINITE) and repeat mode 2 (REVERSE), so it
        // swings back and forth until ended or cancelled.
        pulseAnimator = ValueAnimator.ofFloat(1.0F, 0.0F).setDuration(350L);
        pulseAnimator.setRepeatCount(-1);
        pulseAnimator.setRepeatMode(2);
        pulseAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 7));
    }

    /**
     * Same setup as the single-argument constructor; the byte argument only selects this overload
     * and is never read.
     */
    public RecordProgressView(Context context, byte flag) {
        super(context, null, 0);
        strokeWidth = DisplayUtils.dpToPx(context, 5.0F);
        baseRadius = DisplayUtils.dpToPx(context, 78.0F);
        DisplayUtils.dpToPx(context, 2.0F);
        dotDiameter = DisplayUtils.dpToPx(context, 63.0F);
        videoWidth = DisplayUtils.dpToPx(context, 96.0F);
        photoWidth = DisplayUtils.dpToPx(context, 40.0F);
        edgeOffset = DisplayUtils.dpToPx(context, 16.0F);
        halfStroke = strokeWidth / 2.0F;
        videoRectLazy = LazyFactory.create(new _5Ct(this, 346));
        ringRectLazy = LazyFactory.create(new _5Ct(this, 343));
        photoRectLazy = LazyFactory.create(new _5Ct(this, 344));
        roundRectLazy = LazyFactory.create(new _5Ct(this, 347));
        dotSizeLazy = LazyFactory.create(new _5Ct(this, 341));
        recordColorLazy = LazyFactory.create(new _5Ct(this, 342));
        baseColorLazy = LazyFactory.create(new _5Ct(this, 345));
        setWillNotDraw(false);
        Paint ring = ringPaint;
        ring.setStrokeWidth(strokeWidth);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(getBaseColor());
        Paint tick = tickPaint;
        tick.setStrokeWidth(strokeWidth);
        tick.setStyle(Paint.Style.STROKE);
        tick.setColor(getRecordColor());
        Paint endTick = endTickPaint;
        endTick.setStrokeWidth(strokeWidth);
        endTick.setStyle(Paint.Style.STROKE);
        endTick.setColor(getRecordColor());
        dotPaint.setColor(getBaseColor());
        Paint segment = segmentPaint;
        segment.setStrokeWidth(strokeWidth);
        segment.setStyle(Paint.Style.STROKE);
        segment.setColor(getBaseColor());
        segment.setAlpha(86);
        int width = getDotSize();
        int height = getDotSize();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = 17;
        setLayoutParams(params);
        pulseAnimator = ValueAnimator.ofFloat(1.0F, 0.0F).setDuration(350L);
        pulseAnimator.setRepeatCount(-1);
        pulseAnimator.setRepeatMode(2);
        pulseAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 7));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // dotPaint is shared by all three branches, so each one sets color and alpha before
        // drawing and resets them after, leaving the next frame a known start.
        int status = recordStatus;
        if (status != 1) {
            if (status != 2) {
                if (status == 3) {
                    dotPaint.setColor(getRecordColor());
                    dotPaint.setAlpha(76);
                    canvas.drawCircle(getPhotoRect().centerX(), getPhotoRect().centerY(), videoWidth / 2.0F, dotPaint);
                    dotPaint.setColor(getBaseColor());
                    dotPaint.setAlpha(255);
                    canvas.drawCircle(getPhotoRect().centerX(), getPhotoRect().centerY(), dotDiameter / 2.0F, dotPaint);
                }
            } else {
                dotPaint.setColor(getRecordColor());
                dotPaint.setAlpha(76);
                canvas.drawCircle(getVideoRect().centerX(), getVideoRect().centerY(), videoWidth / 2.0F, dotPaint);
                dotPaint.setAlpha(255);
                canvas.drawCircle(getVideoRect().centerX(), getVideoRect().centerY(), photoWidth / 2.0F, dotPaint);
                dotPaint.setColor(getBaseColor());
                canvas.drawRoundRect((RectF) roundRectLazy.getValue(), 4.0F, 4.0F, dotPaint);
            }
        } else {
            // Status 1 draws a complete 360° ring from the top with the record-colored tick paint,
            // and the dot takes the record color only when recordModel is 2.
            canvas.drawArc((RectF) ringRectLazy.getValue(), -90.0F, 360.0F, false, tickPaint);
            dotPaint.setColor(recordModel == 2 ? getRecordColor() : getBaseColor());
            dotPaint.setAlpha(255);
            canvas.drawCircle(getVideoRect().centerX(), getVideoRect().centerY(), dotDiameter / 2.0F, dotPaint);
        }

        if (mode == 2) {
            RectF oval;
            // Status 2 draws the ring on the video rect, status 3 on the photo rect, and any other
            // status on an empty RectF, which makes every arc zero-sized.
            int ovalStatus = recordStatus;
            if (ovalStatus != 2) {
                if (ovalStatus != 3) {
                    oval = new RectF();
                } else {
                    oval = getPhotoRect();
                }
            } else {
                oval = getVideoRect();
            }

            // Segments before the selected one are drawn as finished arcs
            Iterator<Integer> segmentIterator = segments.iterator();
            int index = 0;
            int previousEnd = 0;
            float startAngle = -90.0F;
            // Each segment sweeps angleOf(end - previousEnd) from where the last one stopped,
            // starting at -90° (12 o'clock). The selected index is skipped but still advances
            // startAngle, so later arcs keep their place. Example with retakeMaxDuration 15000 and
            // segments [3000, 9000]: 72° from -90°, then 144° from -18°.
            while (segmentIterator.hasNext()) {
                Object item = segmentIterator.next();
                int nextIndex = index + 1;
                // Guards against index wrapping negative after Integer.MAX_VALUE increments.
                if (index < 0) {
                    MutableListUtils.throwIndexOverflow();
                }
                int segmentEnd = ((Number) item).intValue();
                float sweep = angleOf(segmentEnd - previousEnd);
                if (index != selectedIndex) {
                    canvas.drawArc(oval, startAngle, sweep, false, segmentPaint);
                }
                startAngle += sweep;
                index = nextIndex;
                previousEnd = segmentEnd;
            }

            // The progress arc starts at the end of the segment before the selected one, or at the
            // top when the selected index is 0. Example: segments [3000, 9000], selected 1, 15000
            // max: start is 72 - 90 = -18°.
            float progressStart = angleOf(selectedIndex != 0 ? ((Number) segments.get(selectedIndex - 1)).intValue() : 0) + -90.0F;
            int clampedProgress;
            if (progress > maxSweepAngle) {
                clampedProgress = maxSweepAngle;
            } else {
                clampedProgress = progress;
            }
            canvas.drawArc(oval, progressStart, angleOf(clampedProgress), false, ringPaint);

            // The faded end tick belongs to the segment before the selected one, wrapping to the
            // last segment when index 0 is selected. Example: three segments, selected 0 gives 2
            // and selected 2 gives 1.
            int lastIndex = (selectedIndex == 0 ? segments.size() : selectedIndex) - 1;
            Iterator<Integer> tickIterator = segments.iterator();
            int markerStart = 0;
            int tickIndex = 0;
            while (tickIterator.hasNext()) {
                Object item = tickIterator.next();
                int nextTickIndex = tickIndex + 1;
                if (tickIndex < 0) {
                    MutableListUtils.throwIndexOverflow();
                }
                // Ticks sit at absolute segment ends shifted to start at 12 o'clock, each drawn as
                // a 4° arc centered on that angle.
                float angle = angleOf(((Number) item).intValue()) - 90.0F;
                RectF rect;
                int rectStatus = recordStatus;
                if (rectStatus != 2) {
                    if (rectStatus != 3) {
                        rect = new RectF();
                    } else {
                        rect = getPhotoRect();
                    }
                } else {
                    rect = getVideoRect();
                }
                if (tickIndex == lastIndex) {
                    // endAlpha is scaled from 0..1 to the paint's 0..255 range, so 0.5 gives alpha
                    // 127.
                    endTickPaint.setAlpha((int) (endAlpha * 255.0F));
                    canvas.drawArc(rect, angle - 2.0F, 4.0F, false, endTickPaint);
                } else {
                    canvas.drawArc(rect, angle - 2.0F, 4.0F, false, tickPaint);
                }
                tickIndex = nextTickIndex;
            }

            // Markers are placed relative to where the selected segment begins, matching the
            // progress arc's start.
            if (selectedIndex != 0) {
                markerStart = ((Number) segments.get(selectedIndex - 1)).intValue();
            }

            // Returning here keeps the single mode-1 arc below from being drawn over the segments.
            drawMarkers(canvas, markerStart);
            return;
        }

        // Outside mode 2 the progress arc always starts at 12 o'clock; status 1 draws no arc here
        // because its full ring was already drawn.
        float sweep = angleOf(progress);
        int arcStatus = recordStatus;
        if (arcStatus != 2) {
            if (arcStatus == 3) {
                canvas.drawArc(getPhotoRect(), -90.0F, sweep, false, ringPaint);
            }
        } else {
            canvas.drawArc(getVideoRect(), -90.0F, sweep, false, ringPaint);
        }

        drawMarkers(canvas, 0);
    }

    private final RectF getPhotoRect() {
        return (RectF) this.photoRectLazy.getValue();
    }

    public final RectF getVideoRect() {
        return (RectF) this.videoRectLazy.getValue();
    }

    private final int getDotSize() {
        return ((Number) this.dotSizeLazy.getValue()).intValue();
    }

    private final int getRecordColor() {
        return ((Number) this.recordColorLazy.getValue()).intValue();
    }

    private final int getBaseColor() {
        return ((Number) this.baseColorLazy.getValue()).intValue();
    }

    /**
     * Each marker is offset by start, converted to an angle and drawn as a 4° tick centered on it,
     * on the same rect choice as the arcs.
     */
    private final void drawMarkers(Canvas canvas, int start) {
        Iterator<Integer> iterator = this.markers.iterator();
        while (iterator.hasNext()) {
            float angle = this.angleOf(((Number) iterator.next()).intValue() + start);
            int status = this.recordStatus;
            canvas.drawArc(status != 2 ? status != 3 ? new RectF() : this.getPhotoRect() : this.getVideoRect(), angle - 90.0F - 2.0F, 4.0F, false, this.tickPaint);
        }
    }

    /**
     * Divides by the duration for the current mode and scales to degrees, capped at 360. Example:
     * 7500 of 15000 gives 180°, and 20000 of 15000 gives 360°. Negative values are not capped
     * below.
     */
    private final float angleOf(int value) {
        return Math.min((float) value / (float) (this.mode == 1 ? this.maxDuration : this.retakeMaxDuration) * 360.0F, 360.0F);
    }

    // Invalidation failures are only logged
    public static void invalidateView(RecordProgressView view) {
        try {
            view.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not redraw; the new mode affects the next draw and the next setRecordStatus call.
     */
    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setMaxDuration(long d) {
        this.maxDuration = d;
    }

    public final void setRetakeMaxDuration(long d) {
        this.retakeMaxDuration = d;
    }

    /**
     * Repeating the current radius returns early without touching the rect or redrawing.
     */
    public final void setCircleRadius(float radius) {
        if (this.circleRadius == radius) {
            return;
        }
        this.circleRadius = radius;
        // The center comes from the measured size, so the result depends on the view having been
        // measured already.
        float centerX = (float) this.getMeasuredWidth() / 2.0F;
        float centerY = (float) this.getMeasuredHeight() / 2.0F;
        // Mutates the lazily built video rect in place. Example: 200×200 measured, radius 80,
        // halfStroke 5: left 25, top 25, right 175, bottom 175.
        this.getVideoRect().left = centerX - radius + this.halfStroke;
        this.getVideoRect().top = centerY - radius + this.halfStroke;
        this.getVideoRect().right = centerX + radius - this.halfStroke;
        this.getVideoRect().bottom = centerY + radius - this.halfStroke;
        invalidateView(this);
    }

    public final void setRecordModel(int recordModel) {
        this.recordModel = recordModel;
        invalidateView(this);
    }

    public final void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
        // Only mode 2 pulses: status 2 stops the pulse and fixes the end tick at full opacity, and
        // every other status starts it.
        if (this.mode == 2) {
            if (recordStatus == 2) {
                this.runPulse(false);
            } else {
                this.runPulse(true);
            }
        }

        invalidateView(this);
    }

    public final void setMarkers(List<Integer> markers, long progress) {
        this.markers = markers;
        // The long is narrowed to int, so values beyond the int range wrap; postInvalidate lets
        // callers off the UI thread request a redraw.
        this.progress = (int) progress;
        this.postInvalidate();
    }

    private void runPulse(boolean shouldRun) {
        if (shouldRun) {
            this.pulseAnimator.start();
            return;
        }
        this.pulseAnimator.end();
        // Set after end() so the last tick is drawn fully opaque whatever value the animator
        // stopped on.
        this.endAlpha = 1.0F;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The infinite animator is cancelled; its update listener stays for the next runPulse.
        this.pulseAnimator.cancel();
    }
}
