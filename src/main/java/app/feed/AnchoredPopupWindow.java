/*
 * Positions and shows a bubble popup that points at a rotated rectangle. anchorRect and angle
 * describe the target. rotatedCorners, anchorPoint, clampedOffset and scaleFromSlope work on the
 * rotated top or bottom edge, and showAnchoredTo uses them to pick a placement above or below,
 * push the popup back inside the screen through offsetX, offsetY and sideOffset, and call
 * showAtLocation. Every placement reads the content view's measured width and height, so the view
 * must be measured before showAnchoredTo. Calling showAnchoredTo while the popup is showing
 * dismisses it instead.
 */
package app.feed;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;

public final class AnchoredPopupWindow extends BasePopupWindow
{
    /**
     * Rotation in degrees of anchorRect about its own center. rotatedCorners takes it raw, while
     * the arrow helpers fold it into 0..360 first.
     */
    public float angle;
    public final float anchorGap;
    /**
     * Target rectangle before rotation. It is compared with the screen width and height and fed to
     * showAtLocation, so it uses the same coordinates as those.
     */
    public RectF anchorRect;
    public final float arrowLength;
    public final float arrowWidth = DensityUtil.dpToPx(this.activity, 37.0f);
    public final float edgeMargin;
    public final float minSideOffset;
    public final float maxSideOffset;
    public final float minEdgeGap;
    public final float rightInset;
    public final float screenPadding;
    /**
     * Shift added to the anchor point when showing, set by the clamping steps of showAnchoredTo.
     * resetOffsets leaves these alone, so the off-screen branch places the popup from the values
     * left by the previous show.
     */
    public int offsetX;
    public int offsetY;
    /** Arrow position along the bubble edge, handed to the bubble's minRadius on show. */
    public int sideOffset;

    public AnchoredPopupWindow(final Activity activity) {
        super(activity);
        DensityUtil.dpToPx(this.activity, 25.0f);
        this.anchorGap = DensityUtil.dpToPx(this.activity, 19.0f);
        this.arrowLength = DensityUtil.dpToPx(this.activity, 8.0f);
        this.edgeMargin = DensityUtil.dpToPx(this.activity, 30.0f);
        this.screenPadding = DensityUtil.dpToPx(this.activity, 8.0f);
        this.minEdgeGap = DensityUtil.dpToPx(this.activity, 1.0f);
        this.maxSideOffset = DensityUtil.dpToPx(this.activity, 12.0f);
        this.minSideOffset = DensityUtil.dpToPx(this.activity, 42.0f);
        this.rightInset = DensityUtil.dpToPx(this.activity, 48.0f);
        this.anchorRect = new RectF();
    }

    /**
     * Folds an angle into 0..360 by whole turns. For example, -30 becomes 330 and 725 becomes 5,
     * while 0 and 360 are kept as they are.
     */
    public static float normalizeAngle(float angle) {
        while (angle < 0.0f) {
            angle += 360.0f;
        }
        while (angle > 360.0f) {
            angle -= 360.0f;
        }
        return angle;
    }

    /**
     * Gives the vertical shift that keeps a point on the chosen rotated edge when the point moves
     * offset pixels sideways. It is slope * offset, capped at the rise over half the edge, with
     * the sign of the uncapped value. For an edge from (0,0) to (100,20), the slope is 0.2 and the
     * cap is 10: offset 30 gives 6, and offset -80 gives -16, which is capped to -10.
     */
    public static float clampedOffset(final RectF rectF, final float angle, final boolean below, final float offset) {
        final float[] rotatedCorners = rotatedCorners(rectF, angle);
        float slope;
        // Uses the top edge when it is higher on screen and below is false, otherwise the bottom
        // edge; this is the same choice anchorPoint makes.
        if (rotatedCorners[1] + rotatedCorners[3] < rotatedCorners[5] + rotatedCorners[7] && !below) {
            slope = (rotatedCorners[3] - rotatedCorners[1]) / (rotatedCorners[2] - rotatedCorners[0]);
        }
        else {
            slope = (rotatedCorners[7] - rotatedCorners[5]) / (rotatedCorners[6] - rotatedCorners[4]);
        }
        final float halfRise = Math.abs(rotatedCorners[2] - rotatedCorners[0]) * slope / 2.0f;
        final float rise = slope * offset;
        if (Math.abs(halfRise) < Math.abs(rise)) {
            if ((rise < 0.0f && halfRise > 0.0f) || (rise > 0.0f && halfRise < 0.0f)) {
                return -halfRise;
            }
            return halfRise;
        }
        return rise;
    }

    /**
     * Horizontal part of the arrow at the current angle, arrowLength * sin, with the sign set by
     * quadrant: positive up to 90 and in (180, 270], negative elsewhere. With an 8dp arrow, 30
     * degrees gives +4dp and 150 degrees gives -4dp.
     */
    private final float arrowOffsetX() {
        final float normalizedAngle = normalizeAngle(this.angle);
        final double sine = this.arrowLength * Math.sin(Math.toRadians(normalizedAngle));
        float offset;
        if (normalizedAngle <= 90.0f) {
            offset = (float)Math.abs(sine);
        }
        else if (normalizedAngle <= 180.0f) {
            offset = (float)(-Math.abs(sine));
        }
        else if (normalizedAngle <= 270.0f) {
            offset = (float)Math.abs(sine);
        }
        else {
            offset = (float)(-Math.abs(sine));
        }
        return offset;
    }

    /**
     * Vertical part of the arrow, which is never negative; at 60 degrees it is half of
     * arrowLength.
     */
    private final float arrowOffsetY() {
        return Math.abs((float)(this.arrowLength * Math.cos(Math.toRadians(normalizeAngle(this.angle)))));
    }

    /**
     * Returns the four corners as x,y pairs in the order top-left, top-right, bottom-left,
     * bottom-right, each rotated about the rectangle's center. Indices 0..3 are the rotated top
     * edge and 4..7 the rotated bottom edge, and every caller here indexes them that way.
     */
    public static float[] rotatedCorners(final RectF rectF, final float angle) {
        final float[] corners = { rectF.left, rectF.top, rectF.right, rectF.top, rectF.left, rectF.bottom, rectF.right, rectF.bottom };
        final Matrix matrix = new Matrix();
        matrix.postRotate(angle, (corners[2] - corners[0]) / 2.0f + corners[0], (corners[5] - corners[3]) / 2.0f + corners[3]);
        matrix.mapPoints(corners);
        return corners;
    }

    /**
     * Does nothing when the activity is finishing, the view is null, or the view has no window
     * token yet, because showAtLocation needs the view's window.
     */
    public final void showAnchoredTo(final View view) {
        if (!this.activity.isFinishing() && view != null) {
            if (view.getWindowToken() == null) {
                return;
            }
            // Cancels any pending auto-hide so that it cannot close the popup this call is about
            // to show or toggle.
            this.getContentView().removeCallbacks(this.getHideTask());
            if (!this.isShowing()) {
                PointF anchor = anchorPoint(this.anchorRect, this.angle, false);
                int outOfScreen;
                // outOfScreen becomes 1 when the anchor lies more than one popup width past either
                // side of the screen. It also becomes 1 when neither the above nor the below
                // placement leaves screenPadding of room, measuring the visible height as the
                // measured height minus edgeMargin.
                if (!(anchor.x < -this.getContentView().getMeasuredWidth()) && !(anchor.x > PreviewHeightCalculator.getScreenWidth(this.getContentView().getContext()) + this.getContentView().getMeasuredWidth())) {
                    if (anchor.y - (this.getContentView().getMeasuredHeight() - this.edgeMargin) < this.screenPadding) {
                        anchor = anchorPoint(this.anchorRect, this.angle, true);
                        if (anchor.y + (this.getContentView().getMeasuredHeight() - this.edgeMargin) < this.screenPadding || PreviewHeightCalculator.getScreenHeight(this.getContentView().getContext()) - (anchor.y + (this.getContentView().getMeasuredHeight() - this.edgeMargin)) < this.screenPadding) {
                            outOfScreen = 1;
                        }
                        else {
                            outOfScreen = 0;
                        }
                    }
                    else {
                        outOfScreen = 0;
                    }
                }
                else {
                    outOfScreen = 1;
                }
                PointF position;
                if (outOfScreen != 0) {
                    this.resetOffsets();
                    // With no room on screen, the popup goes to (offsetX, offsetY) lifted by
                    // height minus arrowWidth instead of to the anchor, and it is shown with the
                    // TOP gravity that resetOffsets just set.
                    final float x = this.offsetX;
                    final float y = this.offsetY;
                    final float height = (float)this.getContentView().getMeasuredHeight();
                    final float arrowWidth = this.arrowWidth;
                    position = new PointF(x, y - (height - arrowWidth));
                }
                else {
                    this.resetOffsets();
                    final PointF anchorPoint = anchorPoint(this.anchorRect, this.angle, false);
                    position = anchorPoint;
                    if (anchorPoint.y - (this.getContentView().getMeasuredHeight() - this.edgeMargin) < this.screenPadding) {
                        // Gravity picks the anchor edge and the show branch below.
                        this.setGravity(Gravity.BOTTOM);
                        position = anchorPoint(this.anchorRect, this.angle, true);
                    }
                    final RectF anchorRect = this.anchorRect;
                    final float angle = this.angle;
                    // Gravity 80 is Gravity.BOTTOM, so below is true only when the bottom
                    // placement was picked above.
                    final boolean below = this.getGravity() == 80;
                    final float[] rotatedCorners = rotatedCorners(anchorRect, angle);
                    float rotatedWidth;
                    // edgeWidth is the horizontal span of the chosen edge, which is the same edge
                    // clampedOffset and scaleFromSlope use.
                    if (rotatedCorners[1] + rotatedCorners[3] < rotatedCorners[5] + rotatedCorners[7] && !below) {
                        rotatedWidth = rotatedCorners[2] - rotatedCorners[0];
                    }
                    else {
                        rotatedWidth = rotatedCorners[6] - rotatedCorners[4];
                    }
                    final float edgeWidth = rotatedWidth;
                    final float x = position.x;
                    final float measuredWidth = this.getContentView().getMeasuredWidth();
                    final float margin = this.edgeMargin;
                    // keep the popup inside the left screen edge
                    if (x - (measuredWidth - margin) / 2.0f < this.minEdgeGap) {
                        // offsetX is the shortfall past minEdgeGap, a shift to the right. At
                        // density 1, with width 200, edgeMargin 30 and position.x 60, the left
                        // side sits at -25, so offsetX becomes 26. offsetY then follows the edge
                        // slope.
                        this.setOffsetX((int)(this.minEdgeGap - (position.x - (this.getContentView().getMeasuredWidth() - margin) / 2.0f)));
                        this.setOffsetY((int)clampedOffset(this.anchorRect, this.angle, this.getGravity() == 80, this.getOffsetX()));
                        // When offsetX comes within maxSideOffset of half of edgeWidth, or goes
                        // past it, the arrow moves inside the bubble instead. sideOffset drops by
                        // the excess and is floored at minSideOffset, and offsetY is recomputed at
                        // half the edge less maxSideOffset.
                        if ((this.getOffsetX() < edgeWidth / 2.0f && edgeWidth / 2.0f - this.getOffsetX() < this.maxSideOffset) || this.getOffsetX() > Math.abs(edgeWidth / 2.0f)) {
                            this.setSideOffset(this.getSideOffset() - (int)(this.maxSideOffset - (Math.abs(edgeWidth / 2.0f) - this.getOffsetX())));
                            if (Math.abs(this.getSideOffset()) < this.minSideOffset || this.getSideOffset() < 0) {
                                this.setSideOffset((int)this.minSideOffset);
                            }
                            this.setOffsetY((int)clampedOffset(this.anchorRect, this.angle, this.getGravity() == 80, Math.abs(edgeWidth / 2.0f) - this.maxSideOffset));
                        }
                    }
                    // keep the popup inside the right screen edge
                    if (PreviewHeightCalculator.getScreenWidth(this.activity) - (position.x + (this.getContentView().getMeasuredWidth() - this.minSideOffset) / 2.0f) < this.minEdgeGap) {
                        // Mirrors the left case with a negative offsetX. The half width here
                        // subtracts minSideOffset rather than edgeMargin, and sideOffset grows
                        // instead, capped at the measured width minus rightInset.
                        this.setOffsetX((int)(PreviewHeightCalculator.getScreenWidth(this.activity) - (position.x + (this.getContentView().getMeasuredWidth() - this.minSideOffset) / 2.0f) - this.minEdgeGap));
                        this.setOffsetY((int)clampedOffset(this.anchorRect, this.angle, this.getGravity() == 80, this.getOffsetX()));
                        if ((-this.getOffsetX() < edgeWidth / 2.0f && this.getOffsetX() + edgeWidth / 2.0f < this.maxSideOffset) || -this.getOffsetX() > Math.abs(edgeWidth / 2.0f)) {
                            this.setSideOffset(this.getSideOffset() + (int)(this.maxSideOffset - (Math.abs(edgeWidth / 2.0f) + this.getOffsetX())));
                            if (Math.abs(this.getSideOffset()) > this.getContentView().getMeasuredWidth() - this.rightInset) {
                                this.setSideOffset((int)(this.getContentView().getMeasuredWidth() - this.rightInset));
                            }
                            this.setOffsetY((int)clampedOffset(this.anchorRect, this.angle, this.getGravity() == 80, this.maxSideOffset - Math.abs(edgeWidth / 2.0f)));
                        }
                    }
                    // The vertical limits run after the side limits and overwrite offsetX. offsetY
                    // pushes the point down to screenPadding, and scaleFromSlope gives the
                    // matching horizontal move along the edge.
                    if (position.y < this.screenPadding) {
                        this.setOffsetY((int)(this.screenPadding - position.y));
                        this.setOffsetX((int)scaleFromSlope(this.anchorRect, this.angle, this.getGravity() == 80, this.getOffsetY()));
                    }
                    // Same as the top limit, but with a negative offsetY that keeps the visible
                    // height screenPadding above the screen bottom.
                    if (position.y > PreviewHeightCalculator.getScreenHeight(this.getContentView().getContext()) - this.screenPadding - (this.getContentView().getMeasuredHeight() - this.edgeMargin)) {
                        this.setOffsetY((int)(PreviewHeightCalculator.getScreenHeight(this.getContentView().getContext()) - this.screenPadding - (this.getContentView().getMeasuredHeight() - this.edgeMargin) - position.y));
                        this.setOffsetX((int)scaleFromSlope(this.anchorRect, this.angle, this.getGravity() == 80, this.getOffsetY()));
                    }
                }
                final int arrowPosition = this.getAnchorOffset(this.getGravity());
                final BubbleLayout bubble = this.getBubble();
                // The bubble gets the arrow position and the side from getAnchorOffset before
                // showing, so the arrow is drawn where the offsets put it.
                bubble.minRadius = this.getSideOffset();
                bubble.orientation = arrowPosition;
                // resetOffsets always sets TOP, and only BOTTOM can replace it, so one of the two
                // show cases below runs.
                switch (this.getGravity()) {
                    default: {
                        break;
                    }
                    case 80: {
                        // Below: x centers the popup on the shifted anchor plus the arrow's
                        // horizontal part, and y starts anchorGap plus the arrow's vertical part
                        // beneath the anchor.
                        this.showAtLocation(view, 0, (int)(position.x + this.getOffsetX() - this.getContentView().getMeasuredWidth() / 2.0f + this.arrowOffsetX()), (int)(position.y + this.getOffsetY() + this.anchorGap + this.arrowOffsetY()));
                        this.setAutoHideDelay(true, this.getGravity());
                        break;
                    }
                    case 48: {
                        // Above: y lifts the popup by its height minus arrowWidth and by the
                        // arrow's vertical part.
                        this.showAtLocation(view, 0, (int)(position.x + this.getOffsetX() - this.getContentView().getMeasuredWidth() / 2.0f + this.arrowOffsetX()), (int)(position.y + this.getOffsetY() - (this.getContentView().getMeasuredHeight() - this.arrowWidth) - this.arrowOffsetY() + 0.0f));
                        this.setAutoHideDelay(true, this.getGravity());
                        break;
                    }
                }
                this.setAutoHide(false);
                // A positive delay schedules the hide task on the content view; the
                // removeCallbacks at the start keeps at most one pending.
                if (this.getDelay() > 0L) {
                    this.getContentView().postDelayed(this.getHideTask(), this.getDelay());
                }
            }
            else {
                // Calling this while the popup is shown acts as a toggle and closes it.
                super.dismiss();
            }
        }
    }

    /**
     * Inverse of clampedOffset, without the cap: returns value / slope, the sideways move that
     * keeps a point on the chosen edge when it moves value pixels vertically. With slope 0.2,
     * value 6 gives 30. A flat edge returns 0.
     */
    public static float scaleFromSlope(final RectF rectF, final float angle, final boolean below, final float value) {
        final float[] rotatedCorners = rotatedCorners(rectF, angle);
        float slope;
        if (rotatedCorners[1] + rotatedCorners[3] < rotatedCorners[5] + rotatedCorners[7] && !below) {
            slope = (rotatedCorners[3] - rotatedCorners[1]) / (rotatedCorners[2] - rotatedCorners[0]);
        }
        else {
            slope = (rotatedCorners[7] - rotatedCorners[5]) / (rotatedCorners[6] - rotatedCorners[4]);
        }
        if (slope == 0.0f) {
            return 0.0f;
        }
        return value / slope;
    }

    public final int getOffsetX() {
        return this.offsetX;
    }

    public final void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public final int getOffsetY() {
        return this.offsetY;
    }

    public final void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public final int getSideOffset() {
        return this.sideOffset;
    }

    public final void setSideOffset(int sideOffset) {
        this.sideOffset = sideOffset;
    }

    /**
     * Starts each placement with TOP gravity and the arrow at half the measured width less 3.5dp.
     * For example, a 200px-wide view at density 2 gets 100 - 7 = 93.
     */
    private final void resetOffsets() {
        this.setGravity(Gravity.TOP);
        this.setSideOffset((int)(this.getContentView().getMeasuredWidth() / 2.0f));
        this.setSideOffset(this.getSideOffset() - (int)DensityUtil.dpToPx(this.getContentView().getContext(), 3.5f));
    }

    /**
     * Returns the midpoint of the rotated top edge when that edge is higher on screen and below is
     * false, otherwise the midpoint of the rotated bottom edge. For (0,0,100,50) at angle 0, above
     * gives (50,0) and below gives (50,50). At 180 degrees the original top edge ends up lowest,
     * so above takes the bottom edge, which now lies at y 0.
     */
    public static PointF anchorPoint(final RectF rectF, final float angle, final boolean below) {
        final PointF pointF = new PointF();
        final float[] rotatedCorners = rotatedCorners(rectF, angle);
        if (rotatedCorners[1] + rotatedCorners[3] < rotatedCorners[5] + rotatedCorners[7] && !below) {
            pointF.set((rotatedCorners[0] + rotatedCorners[2]) / 2.0f, (rotatedCorners[1] + rotatedCorners[3]) / 2.0f);
        }
        else {
            pointF.set((rotatedCorners[4] + rotatedCorners[6]) / 2.0f, (rotatedCorners[5] + rotatedCorners[7]) / 2.0f);
        }
        return pointF;
    }
}
