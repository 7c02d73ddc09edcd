package app.feed;

import android.graphics.PointF;
import android.graphics.RectF;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

/** Touch tests for stickers on the editing canvas. */
public final class HitTestUtils {
    private HitTestUtils() {
    }

    /**
     * Whether (x, y) falls inside the rect turned about its centre by rotation degrees, the way
     * getCorners turns a sticker's rect. The point is turned back by the same angle and tested
     * against the unturned rect.
     */
    public static boolean containsPoint(RectF rect, float x, float y, float rotation) {
        PointF point = new PointF(x, y);
        GeometryUtils.rotatePoint(point, rect.centerX(), rect.centerY(), (float) -Math.toRadians(rotation));
        return rect.contains(point.x, point.y);
    }

    /**
     * Whether the sticker shows within the page's play window (getTimeOffset to getDuration, in
     * ms): its range starts before the window ends and ends after it starts. An unset end (-1)
     * runs to the end of the clip.
     */
    public static boolean isWithinPlayDuration(ItemState item, StickerCallback callback) {
        StickerItemModel model = item.getModel();
        return model.startTime <= callback.getDuration()
                && (model.endTime < 0 || model.endTime >= callback.getTimeOffset());
    }
}
