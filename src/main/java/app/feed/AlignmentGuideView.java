/*
 * A full-screen overlay that draws alignment guides while a selection, given as its corner points,
 * is moved or rotated. snapSelection builds the selection's bounding box and shifts it by deltaX.
 * It compares the box with borderRect to highlight edges on a FakeFeedView, which it adds to
 * parentGroup on first need. It then checks either the rotation angle (text) or centering on this
 * view. Each check sets or clears a bit in activeFlags and calls postInvalidate, and onDraw draws
 * one line per set bit. borderRect must exist, from setBorderRectF or the default built on attach,
 * before snapSelection does more than return -1.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class AlignmentGuideView extends FrameLayout implements GuideOverlay {
    /**
     * The edges past which a selection counts as touching the side or bottom. If it is still null
     * on attach, onAttachedToWindow fills in a default.
     */
    public RectF borderRect;
    public int bottomInset;
    public int edgeInset;
    public DashPathEffect dashEffect;
    /**
     * Horizontal offset added to the selection box before any comparison, and kept in the
     * selectionRect that onDraw uses for the dashed lines.
     */
    public int deltaX;
    public boolean fakeFeedEnabled;
    public FakeFeedView fakeFeedView;
    // Bit set of the guide lines currently drawn
    public int activeFlags;
    /**
     * Mask of the center guides that may appear; only bits 32 and 16 are tested, and the default
     * -1 has every bit set.
     */
    public int guideFlags;
    public Paint linePaint;
    public ViewGroup parentGroup;
    /**
     * Replaced with a new RectF on each snapSelection call; onDraw reads it for the dashed angle
     * guides.
     */
    public RectF selectionRect;
    public int strokeWidth;
    public int lineColor;
    public Vibrator vibrator;

    public AlignmentGuideView(Context context, ViewGroup container) {
        super(context, null);
        // Only a first value, overwritten below by 1.5dp converted to pixels.
        this.strokeWidth = 4;
        this.lineColor = -16717825;
        this.linePaint = new Paint();
        this.selectionRect = new RectF();
        // Bits: 1 anti-diagonal, 2 diagonal, 4 vertical angle, 8 horizontal angle, 16 vertical
        // center, 32 horizontal center, 64 bottom edge, 128 right edge, 256 left edge; resetGuides
        // also clears 512.
        this.activeFlags = 0;
        this.guideFlags = -1;
        this.fakeFeedEnabled = true;
        this.parentGroup = container;
        this.strokeWidth = (int)DensityUtils.dpToPx(context, 1.5F);
        this.edgeInset = (int)DensityUtils.dpToPx(context, 56.0F);
        this.linePaint.setColor(this.lineColor);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(this.strokeWidth);
        // FrameLayout normally skips onDraw; without this call no guide would ever be painted.
        setWillNotDraw(false);
        this.bottomInset = (int)DensityUtils.dpToPx(context, 201.0F);
        // Dash pattern for the angle guides: 2dp drawn, 1dp gap.
        float[] intervals = new float[]{
            DensityUtils.dpToPx(context, 2.0F),
            DensityUtils.dpToPx(context, 1.0F)
        };
        this.dashEffect = new DashPathEffect(intervals, 0.0F);

        // May be null; vibrate() checks for that before use.
        this.vibrator = (Vibrator)context.getSystemService("vibrator");
    }

    private void setHorizontalCenterLine(boolean show) {
        if (show) {
            this.activeFlags |= 32;
        } else {
            this.activeFlags &= ~32;
        }
        postInvalidate();
    }

    private void clearBottomLine() {
        this.activeFlags &= ~64;
        postInvalidate();
    }

    private void setVerticalCenterLine(boolean show) {
        if (show) {
            this.activeFlags |= 16;
        } else {
            this.activeFlags &= ~16;
        }
        postInvalidate();
    }

    private void clearRightLine() {
        this.activeFlags &= ~128;
        postInvalidate();
    }

    /**
     * Vibrates only when the bit goes from clear to set, so holding a snap across many drag events
     * buzzes once; the other three angle setters follow the same rule.
     */
    private void setHorizontalSnap(boolean show) {
        if (show) {
            if (!isHorizontalSnap()) {
                vibrate();
            }
            this.activeFlags |= 8;
        } else {
            this.activeFlags &= ~8;
        }
        postInvalidate();
    }

    private void setVerticalSnap(boolean show) {
        if (show) {
            if (!isVerticalSnap()) {
                vibrate();
            }
            this.activeFlags |= 4;
        } else {
            this.activeFlags &= ~4;
        }
        postInvalidate();
    }

    private void clearLeftLine() {
        this.activeFlags &= ~256;
        postInvalidate();
    }

    private void setDiagonalSnap(boolean show) {
        if (show) {
            if (!isDiagonalSnap()) {
                vibrate();
            }
            this.activeFlags |= 2;
        } else {
            this.activeFlags &= ~2;
        }
        postInvalidate();
    }

    private void setAntiDiagonalSnap(boolean show) {
        if (show) {
            if (!isAntiDiagonalSnap()) {
                vibrate();
            }
            this.activeFlags |= 1;
        } else {
            this.activeFlags &= ~1;
        }
        postInvalidate();
    }

    private boolean isHorizontalSnap() {
        return (this.activeFlags & 8) == 8;
    }

    private boolean isVerticalSnap() {
        return (this.activeFlags & 4) == 4;
    }

    private boolean isDiagonalSnap() {
        return (this.activeFlags & 2) == 2;
    }

    private boolean isAntiDiagonalSnap() {
        return (this.activeFlags & 1) == 1;
    }

    /**
     * Any Throwable from the vibrator call, such as a SecurityException when the vibrate
     * permission is absent, is swallowed so that haptics cannot interrupt a drag.
     */
    private void vibrate() {
        Vibrator vibrator = this.vibrator;
        if (vibrator != null) {
            try {
                vibrator.vibrate(30L);
            } catch (Throwable unused) {
            }
        }
    }

    // Returns 4 when the rotation snaps to an angle, 3 when the selection snaps to a center line, else -1.
    @Override
    public final int snapSelection(PointF[] points, boolean isText) {
        // The array must otherwise have at least one point, and at least two when isText is true.
        if (points == null) {
            return -1;
        }
        float minX = points[0].x;
        float minY = points[0].y;
        float maxX = minX;
        float maxY = minY;
        for (PointF point : points) {
            if (point.x < minX) {
                minX = point.x;
            }
            if (point.x > maxX) {
                maxX = point.x;
            }
            if (point.y < minY) {
                minY = point.y;
            }
            if (point.y > maxY) {
                maxY = point.y;
            }
        }
        this.selectionRect = new RectF(minX, minY, maxX, maxY);
        // A box with zero width or height returns before any guide bit is touched, so the guides
        // from the previous call stay drawn.
        if (this.selectionRect.isEmpty()) {
            return -1;
        }
        this.selectionRect.offset(this.deltaX, 0.0F);
        if (this.borderRect == null) {
            return -1;
        }
        // The edge line bits are cleared on every call that gets this far.
        clearLeftLine();
        clearRightLine();
        clearBottomLine();
        boolean horizontalAlign;
        // In RTL layouts the side test uses the left edges, and in LTR the right edges. Either
        // counts as touching when past the border or within 2px of it. Example: with border right
        // 1000, a selection right of 1003 or 999 matches, while 997 does not.
        if (RtlUtils.isContextRtl(getContext())) {
            horizontalAlign = this.selectionRect.left <= this.borderRect.left
                    || Math.abs(this.selectionRect.left - this.borderRect.left) < 2.0F;
        } else {
            horizontalAlign = this.selectionRect.right >= this.borderRect.right
                    || Math.abs(this.selectionRect.right - this.borderRect.right) < 2.0F;
        }
        boolean verticalAlign = this.selectionRect.bottom >= this.borderRect.bottom
                || Math.abs(this.selectionRect.bottom - this.borderRect.bottom) < 2.0F;
        // The FakeFeedView is created once, the first time an edge is touched while enabled. It
        // fills the parent and is horizontally centered (gravity 1).
        if (horizontalAlign || verticalAlign) {
            Context context = getContext();
            if (this.fakeFeedView == null && this.fakeFeedEnabled) {
                this.fakeFeedView = new FakeFeedView(context);
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.gravity = 1;
                this.fakeFeedView.setLayoutParams(lp);
                this.parentGroup.addView(this.fakeFeedView);
            }
        }
        // Both highlights are updated on every call, so they turn off again once the selection
        // leaves the edge.
        if (this.fakeFeedView != null && this.fakeFeedEnabled) {
            this.fakeFeedView.setSideHighlight(horizontalAlign);
            this.fakeFeedView.setBottomHighlight(verticalAlign);
        }
        if (isText) {
            // Angle of the segment from the first to the second point, in whole degrees via atan,
            // so it lies within -90 to 90. A zero deltaX with a non-zero deltaY gives an infinite
            // slope and atan yields ±90, which is the vertical snap.
            float deltaX = points[1].x - points[0].x;
            float deltaY = points[1].y - points[0].y;
            int angle = Math.round((float)(Math.atan(deltaY / deltaX) / 3.141592653589793 * 180.0));
            int result = -1;
            // angle is an int, so the tolerance of under 1 means an exact match after rounding.
            // Example: 44.6° rounds to 45 and snaps to the diagonal, while 44.4° rounds to 44 and
            // does not.
            if (Math.abs(angle - 0.0F) < 1.0F) {
                setHorizontalSnap(true);
                result = 4;
            } else {
                setHorizontalSnap(false);
            }
            if (Math.abs(Math.abs(angle) - 90.0F) < 1.0F) {
                setVerticalSnap(true);
                result = 4;
            } else {
                setVerticalSnap(false);
            }
            if (Math.abs(angle - 45.0F) < 1.0F) {
                setDiagonalSnap(true);
                result = 4;
            } else {
                setDiagonalSnap(false);
            }
            if (Math.abs(angle - -45.0F) < 1.0F) {
                setAntiDiagonalSnap(true);
                result = 4;
            } else {
                setAntiDiagonalSnap(false);
            }
            // Text selections return here; the center-line checks below are not run for them.
            return result;
        }

        int result = -1;
        // Example: with a view height of 1000 and a selection from 480 to 520, the center is 500,
        // within 2px of 500, so the horizontal center line shows if guideFlags bit 32 is set.
        float selCenterY = Math.abs(this.selectionRect.bottom - this.selectionRect.top) / 2.0F + this.selectionRect.top;
        if (Math.abs(getHeight() / 2.0F - selCenterY) < 2.0F && (this.guideFlags & 32) != 0) {
            setHorizontalCenterLine(true);
            result = 3;
        } else {
            setHorizontalCenterLine(false);
        }
        float selCenterX = Math.abs(this.selectionRect.right - this.selectionRect.left) / 2.0F + this.selectionRect.left;
        if (Math.abs(getWidth() / 2.0F - selCenterX) < 2.0F && (this.guideFlags & 16) != 0) {
            setVerticalCenterLine(true);
            result = 3;
        } else {
            setVerticalCenterLine(false);
        }
        return result;
    }

    @Override
    public final void resetGuides() {
        clearLeftLine();
        this.activeFlags &= ~512;
        postInvalidate();
        clearBottomLine();
        clearRightLine();
        setHorizontalCenterLine(false);
        setVerticalCenterLine(false);
        setHorizontalSnap(false);
        setVerticalSnap(false);
        setDiagonalSnap(false);
        setAntiDiagonalSnap(false);
        if (this.fakeFeedView != null && this.fakeFeedEnabled) {
            this.fakeFeedView.setBottomHighlight(false);
            this.fakeFeedView.setSideHighlight(false);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        resetGuides();
        Context context = getContext();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = 1;
        setLayoutParams(lp);
        if (this.borderRect == null) {
            float left;
            if (RtlUtils.isContextRtl(getContext())) {
                left = this.edgeInset;
                float top = -PreviewHeightCalculator.getScreenHeight(getContext());
                float right = PreviewHeightCalculator.getScreenWidth(getContext())
                        + -DensityUtils.dpToPx(getContext(), 16.0F);
                int topInset = NavBarAwareScreenAdapter.INSTANCE.getTopInset();
                this.borderRect = new RectF(left, top, right, PreviewHeightCalculator.getScreenHeight(context)
                        + -((float)topInset) - this.bottomInset);
            } else {
                left = DensityUtils.dpToPx(getContext(), 16.0F);
                float top = -PreviewHeightCalculator.getScreenHeight(getContext());
                float right = PreviewHeightCalculator.getScreenWidth(getContext()) + -this.edgeInset;
                int topInset = NavBarAwareScreenAdapter.INSTANCE.getTopInset();
                this.borderRect = new RectF(left, top, right, PreviewHeightCalculator.getScreenHeight(context)
                        + -((float)topInset) - this.bottomInset);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Border and center guides are drawn solid first; the dash effect is set afterwards for
        // the angle guides.
        this.linePaint.setPathEffect(null);
        if ((this.activeFlags & 256) == 256) {
            canvas.drawLine(this.borderRect.left, 0.0F, this.borderRect.left, getHeight(), this.linePaint);
        }
        if ((this.activeFlags & 128) == 128) {
            canvas.drawLine(this.borderRect.right, 0.0F, this.borderRect.right, getHeight(), this.linePaint);
        }
        if ((this.activeFlags & 64) == 64) {
            canvas.drawLine(0.0F, this.borderRect.bottom, getWidth(), this.borderRect.bottom, this.linePaint);
        }
        if ((this.activeFlags & 32) == 32) {
            canvas.drawLine(0.0F, getHeight() / 2.0F, getWidth(), getHeight() / 2.0F, this.linePaint);
        }
        if ((this.activeFlags & 16) == 16) {
            canvas.drawLine(getWidth() / 2.0F, 0.0F, getWidth() / 2.0F, getHeight(), this.linePaint);
        }
        this.linePaint.setPathEffect(this.dashEffect);
        if (isHorizontalSnap() && this.selectionRect != null) {
            canvas.drawLine(0.0F, this.selectionRect.centerY(), getWidth(), this.selectionRect.centerY(), this.linePaint);
        }
        if (isVerticalSnap() && this.selectionRect != null) {
            canvas.drawLine(this.selectionRect.centerX(), 0.0F,
                    this.selectionRect.centerX(), getHeight(), this.linePaint);
        }
        // Draws a slope +1 line through the selection center. Example: center (300, 500) with
        // height 1000 runs from (0, 200) to (800, 1000).
        if (isDiagonalSnap() && this.selectionRect != null) {
            canvas.drawLine(0.0F, getHeight() - (getHeight() - this.selectionRect.centerY() + this.selectionRect.centerX()),
                    this.selectionRect.centerX() + (getHeight() - this.selectionRect.centerY()),
                    getHeight(), this.linePaint);
        }
        // Draws a slope -1 line through the selection center, from the right edge of the view to
        // its bottom edge.
        if (isAntiDiagonalSnap() && this.selectionRect != null) {
            canvas.drawLine(getWidth(),
                    getHeight() - (getWidth() - this.selectionRect.centerX() + (getHeight() - this.selectionRect.centerY())),
                    getWidth() - (getWidth() - this.selectionRect.centerX() + (getHeight() - this.selectionRect.centerY())),
                    getHeight(), this.linePaint);
        }
    }

    /**
     * Setting a border before attach stops onAttachedToWindow from building its default.
     */
    public final void setBorderRectF(RectF rect) {
        this.borderRect = rect;
    }

    public final void setDeltaX(int deltaX) {
        this.deltaX = deltaX;
    }

    /**
     * Turning this off stops creating and updating the FakeFeedView; one that already exists stays
     * in parentGroup.
     */
    public final void setEnableFakeFeedView(boolean enable) {
        this.fakeFeedEnabled = enable;
    }
}
