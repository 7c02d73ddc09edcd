/*
 * Wraps a non-text sticker model as an ItemState whose bounds are computed rather than stored.
 * Position is centerPoint as a fraction of the StickerShowAreaInfo size, size is initSize times
 * scale, and rotation is in degrees. Gesture methods edit the model in place and report each
 * change to the StickerCallback as an action paired with the model; setScale, move, rotate and
 * updateRect also ask it to apply the new state. No view is attached, so invalidate, setVisible
 * and setPlayTime do nothing and getView returns null.
 */
package app.feed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

import kotlin.Pair;

public final class StickerGestureItem implements ItemState {
    public final StickerItemModel model;
    public final StickerCallback listener;
    public final StickerShowAreaInfo config;

    public StickerGestureItem(StickerItemModel model, StickerCallback listener, StickerShowAreaInfo config) {
        this.model = model;
        this.listener = listener;
        this.config = config;
    }

    @Override public StickerItemModel getModel() {
        return model;
    }

    @Override public int getType() {
        return model.type;
    }

    @Override public void invalidate() {

    }

    @Override public StickerHost getView() {
        return null;
    }

    /**
     * Returns the rect's corners in the order top-left, top-right, bottom-right, bottom-left, each
     * rotated about the rect's center by model.rotation converted to radians.
     */
    @Override public PointF[] getCorners() {
        RectF r = getRect();
        PointF[] corners = { new PointF(), new PointF(), new PointF(), new PointF() };

        corners[0].x = r.left;
        corners[0].y = r.top;

        corners[1].x = r.right;
        corners[1].y = r.top;

        corners[2].x = r.right;
        corners[2].y = r.bottom;

        corners[3].x = r.left;
        corners[3].y = r.bottom;

        for (int i = 0; i < 4; i++) {
            float rotation = (float) Math.toRadians(model.rotation);
            GeometryUtils.rotatePoint(corners[i], r.centerX(), r.centerY(), rotation);
        }

        return corners;
    }

    @Override public float getRotation() {
        return model.rotation;
    }

    /**
     * Centers initSize in the area, shifts it by centerPoint's distance from 0.5 in area units,
     * then grows it about its center by scale. Example: area 1000x2000, initSize (200, 100),
     * centerPoint (0.6, 0.5) and scale 2 give 500..700 by 950..1050 before scaling, and 400..800
     * by 900..1100 after.
     */
    @Override public RectF getRect() {
        PointF origin = model.initSize;
        float originWidth = origin.x;
        float originHeight = origin.y;

        float centerX = config.width / 2f;
        float centerY = config.height / 2f;

        float left = centerX - originWidth / 2f;
        float top = centerY - originHeight / 2f;

        RectF bounds = new RectF(left, top, left + originWidth, top + originHeight);
        bounds.offset((model.centerPoint.x - .5f) * config.width, (model.centerPoint.y - .5f) * config.height);

        float s = model.scale;
        float width = bounds.width();
        float height = bounds.height();
        float outsetHorizontal = (s * width - width) / 2;
        float outsetVertical = (s * height - height) / 2;

        bounds.left -= outsetHorizontal;
        bounds.top -= outsetVertical;
        bounds.right += outsetHorizontal;
        bounds.bottom += outsetVertical;
        return bounds;
    }

    @Override public void onTouchDown() {
    }

    /**
     * An absolute scale below model.ratio is ignored, so ratio acts as the minimum.
     */
    @Override public void setScale(float scale) {
        if (scale < model.ratio) {
            return;
        }

        model.scale = scale;
        listener.addStickerPairs(new Pair<>(StickerAction.SCALE, model));
        listener.applyStickerState(this, false, false);
    }

    @Override public void move(float dx, float dy) {
        StickerItemModel model1 = model;
        // Pixel deltas become fractions of the area: dx 50 in a 1000-wide area moves centerPoint.x
        // by 0.05.
        float x = model1.centerPoint.x + dx / config.width;
        float y = model1.centerPoint.y + dy / config.height;
        model1.centerPoint = new PointF(x, y);

        listener.addStickerPairs(new Pair<>(StickerAction.MOVE, model));
        listener.applyStickerState(this, false, false);
    }

    @Override public void setVisible(boolean visible) {

    }

    @Override public void onDurationChanged(int start, int end) {
        listener.addStickerPairs(new Pair<>(StickerAction.DURATION, model));
    }

    @Override public void setAlpha(float value) {
        if (value != model.alpha) {
            model.alpha = value;
            listener.addStickerPairs(new Pair<>(StickerAction.ALPHA, model));
        }
    }

    @Override public void setPlayTime(long time) {

    }

    /**
     * Only a shrinking factor is blocked below ratio; a growing factor is applied even if the
     * result stays under ratio. Example: ratio 0.5, scale 0.4 and k 1.1 give 0.44, which is kept.
     * Unlike setScale, this does not call applyStickerState.
     */
    @Override public void scale(float k) {
        float scale = model.scale * k;
        if (scale < model.ratio && k < 1) {
            return;
        }

        model.scale = scale;
        listener.addStickerPairs(new Pair<>(StickerAction.SCALE, model));
    }

    @Override public void rotate(float radians) {
        // Steps larger than 10 degrees count as zero; the step is subtracted from the stored
        // rotation.
        float rotation = (float) Math.toDegrees(radians);
        if (Math.abs(rotation) > 10f) {
            rotation = 0;
        }

        StickerItemModel model1 = model;
        model1.rotation -= rotation;

        listener.addStickerPairs(new Pair<>(StickerAction.ROTATION, model));
        listener.applyStickerState(this, true, false);
    }

    @Override public void updateRect() {
        listener.addStickerPairs(new Pair<>(StickerAction.UPDATE_RECT, model));
        listener.applyStickerState(this, false, true);
    }

    /**
     * Intercepts only when the callback's flag is off, the touch lies inside the rect rotated by
     * model.rotation, and HitTestUtils.isWithinPlayDuration accepts the item. An intercept also
     * records a RESTORE_DURATION action.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        if (listener.isFlagEnabled()) {
            return false;
        }

        float dx = event.getX();
        float dy = event.getY();
        boolean handled = HitTestUtils.containsPoint(getRect(), dx, dy, model.rotation)
            && HitTestUtils.isWithinPlayDuration(this, listener);
        if (handled) {
            listener.addStickerPairs(new Pair<>(StickerAction.RESTORE_DURATION, model));
        }
        return handled;
    }
}
