package app.feed;

import android.graphics.RectF;

/**
 * The sticker gesture and menu events StickerEventHandler takes: the gesture handler reports
 * selection, popup, delete-drag and dismiss through it.
 */
public interface StickerGestureEvents {
    void dismiss();

    void setEnabled(boolean enabled);

    void updateSticker(ItemState item);

    void showPopup(ItemState item, RectF r, int offsetHorizontal, int offsetVertical, float rotate);

    void onDelete(ItemState item);

    void onDeleteTouch(ItemState item, int dx, int dy, boolean up);
}
