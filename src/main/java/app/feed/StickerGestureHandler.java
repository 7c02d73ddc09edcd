package app.feed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Gesture listener of the sticker page: a touch picks the topmost sticker of the current page that
 * takes it, then drags move it, pinches scale it and the delete zone is tracked until the finger
 * lifts. A tap opens the sticker's popup; a tap on no sticker dismisses the popups.
 */
public final class StickerGestureHandler extends SimpleGestureListener {
    public final StickerEventHandler eventListener;
    /** True while the page is busy: no new sticker is picked up. */
    public final Function0<Boolean> busyCheck;
    /** True while another layer owns the touches: every gesture is left alone. */
    public final Function0<Boolean> interceptCheck;
    /** The stickers of the current page, bottom first. */
    public final Function0<? extends List<? extends ItemState>> stickers;
    /** The sticker the current gesture holds; null when the touch hit none. */
    public ItemState selectedItem;

    public StickerGestureHandler(StickerEventHandler eventListener, Function0<Boolean> busyCheck,
            Function0<Boolean> interceptCheck, Function0<? extends List<? extends ItemState>> stickers) {
        this.eventListener = eventListener;
        this.busyCheck = busyCheck;
        this.interceptCheck = interceptCheck;
        this.stickers = stickers;
    }

    private boolean isBlocked() {
        return interceptCheck.invoke();
    }

    /** The topmost sticker that takes the touch, or null. */
    private ItemState findItem(MotionEvent event) {
        List<? extends ItemState> items = stickers.invoke();
        if (items == null) {
            return null;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemState item = items.get(i);
            if (item.onInterceptTouchEvent(event)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        selectedItem = null;
        if (isBlocked() || busyCheck.invoke()) {
            return false;
        }
        ItemState item = findItem(event);
        if (item == null) {
            return false;
        }
        selectedItem = item;
        item.onTouchDown();
        eventListener.updateSticker(item);
        return true;
    }

    @Override
    public boolean onScroll(CentroidGestureDetector detector) {
        ItemState item = selectedItem;
        if (item == null || isBlocked()) {
            return false;
        }
        item.move(detector.delta.x, detector.delta.y);
        eventListener.onDeleteTouch(item, (int) detector.currentCenter.x, (int) detector.currentCenter.y, false);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return selectedItem != null && !isBlocked();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        ItemState item = selectedItem;
        if (item == null || isBlocked()) {
            return false;
        }
        item.scale(detector.getScaleFactor());
        return true;
    }

    @Override
    public boolean onUp(MotionEvent event) {
        ItemState item = selectedItem;
        if (item == null) {
            return false;
        }
        // The lift point decides whether the sticker was dropped on the delete zone.
        item.updateRect();
        eventListener.onDeleteTouch(item, (int) event.getX(), (int) event.getY(), true);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (isBlocked()) {
            return false;
        }
        ItemState item = selectedItem;
        if (item == null) {
            eventListener.dismiss();
            return false;
        }
        eventListener.showPopup(item, item.getRect(), 0, 0, item.getRotation());
        return true;
    }
}
