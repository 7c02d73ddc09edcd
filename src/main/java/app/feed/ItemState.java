package app.feed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

/**
 * A sticker item on the editing canvas as the gesture layer sees it: its model, bounds and
 * corners, and the touch, move, scale, rotate and timing operations on it.
 */
public interface ItemState {
    StickerItemModel getModel();

    int getType();

    void invalidate();

    StickerHost getView();

    PointF[] getCorners();

    float getRotation();

    RectF getRect();

    void onTouchDown();

    void setScale(float scale);

    void move(float dx, float dy);

    void setVisible(boolean visible);

    void onDurationChanged(int start, int end);

    void setAlpha(float value);

    void setPlayTime(long time);

    void scale(float k);

    void rotate(float radians);

    void updateRect();

    boolean onInterceptTouchEvent(MotionEvent event);
}
