/*
 * Wraps a text sticker model and its StickerTextView as an ItemState whose bounds are stored in
 * pixels. getRect returns model.textBounds, and moves shift centerPointXy. Gestures change the
 * model and redraw the view; move, rotate and updateRect also ask the StickerCallback to apply the
 * new state. Timing lives on the view as pressTime and clickTime, and setPlayTime uses them to
 * show the view only within that window.
 */
package app.feed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;

public final class TextStickerGestureItem implements ItemState {
    public TextStickerItemModel model;
    public final StickerTextView view;
    public final StickerCallback listener;

    public TextStickerGestureItem(TextStickerItemModel model, StickerTextView view, StickerCallback listener) {
        this.model = model;
        this.view = view;
        this.listener = listener;
    }

    @Override public StickerItemModel getModel() {
        return model;
    }

    @Override public int getType() {
        return model.type;
    }

    /**
     * Redraw errors are printed and dropped so a gesture is not interrupted.
     */
    @Override public void invalidate() {
        StickerTextView stickerTextView = view;
        try {
            stickerTextView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public StickerHost getView() {
        return view;
    }

    /**
     * Returns the corners of textBounds in the order top-left, top-right, bottom-right,
     * bottom-left, rotated about its center by model.rotation in radians.
     */
    @Override public PointF[] getCorners() {
        RectF r = model.textBounds;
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
     * Absolute scaling has no effect on text stickers; only scale(k) changes their size.
     */
    @Override public void setScale(float scale) {

    }

    /**
     * Returns the model's own textBounds object, so changes a caller makes to it reach the model.
     */
    @Override public RectF getRect() {
        return model.textBounds;
    }

    @Override public void onTouchDown() {
        listener.editStickerItem(model);
    }

    @Override public void setAlpha(float value) {
        if (value != model.alpha) {
            model.alpha = value;
            view.setAlpha(value);
        }
    }

    /**
     * Deltas are raw pixels, unlike the fractional centerPoint used by StickerGestureItem.
     */
    @Override public void move(float dx, float dy) {
        model.centerPointXy.x += dx;
        model.centerPointXy.y += dy;

        StickerTextView.safeInvalidate(view);
        listener.applyStickerState(this, false, false);
    }

    @Override public void setVisible(boolean visible) {
        StickerTextView stickerTextView = view;
        // active marks the view as set by this call; setPlayTime leaves active views alone.
        stickerTextView.active = visible;
        stickerTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void onDurationChanged(int start, int end) {
        StickerTextView stickerTextView = view;
        stickerTextView.pressTime = start;
        stickerTextView.clickTime = end;
    }

    /**
     * Applies only to a view that has a model and is not active. When either bound is positive,
     * the view is hidden outside [pressTime, clickTime]; when both are zero it stays visible.
     * Example: bounds 1000 and 3000 with time 3500 give GONE.
     */
    @Override public void setPlayTime(long time) {
        StickerTextView stickerTextView = view;
        if (stickerTextView.stickerModel != null && !stickerTextView.active) {
            int visibility = View.VISIBLE;
            if ((stickerTextView.pressTime > 0 || stickerTextView.clickTime > 0)
                && (time < stickerTextView.pressTime || time > stickerTextView.clickTime)) {
                visibility = View.GONE;
            }
            if (stickerTextView.getVisibility() != visibility) {
                stickerTextView.setVisibility(visibility);
            }
        }
    }

    @Override public void scale(float k) {
        float scale = model.scale * k;
        Logger.debug("TextStickerGestureItem onScale: scale: " + k + ", dest: " + scale);
        // Shrinking below ratio is refused, while growing is always applied; the callback is not
        // notified either way.
        if (scale < model.ratio && k < 1) {
            return;
        }

        model.scale = scale;
        StickerTextView.safeInvalidate(view);
    }

    @Override public void rotate(float radians) {
        float rotation = (float) Math.toDegrees(radians);
        // Steps over 10 degrees are dropped as zero before being subtracted from rotation.
        if (Math.abs(rotation) > 10f) {
            rotation = 0;
        }

        StickerItemModel model1 = model;
        model1.rotation -= rotation;

        StickerTextView.safeInvalidate(view);
        listener.applyStickerState(this, true, false);
    }

    @Override public void updateRect() {
        // Copies the model's start and end times onto the view before the callback applies the new
        // rect.
        onDurationChanged(model.startTime, model.endTime);
        listener.applyStickerState(this, false, true);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        if (listener.isFlagEnabled()) {
            return false;
        }

        float dx = event.getX();
        float dy = event.getY();
        RectF rect = model.textBounds;
        RectF rect1 = new RectF(rect);
        boolean touched = HitTestUtils.containsPoint(rect1, dx, dy, model.rotation);
        boolean visible = HitTestUtils.isWithinPlayDuration(this, listener);
        boolean handled = touched && visible;

        String msg = "TextStickerGestureItem onInterceptTouchEvent dx: " + dx + ", dy: " + dy
            + ", rect: " + rect1
            + ", inRotateRectF: " + touched
            + ", checkInPlayDurationDuration: " + visible;
        Logger.debug(msg);

        // On a hit, the view's time window is set from the callback's time offset and duration.
        if (handled) {
            onDurationChanged(listener.getTimeOffset(), listener.getDuration());
        }

        return handled;
    }
}
