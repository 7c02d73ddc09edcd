package app.feed;

import android.view.View;

/** The view a sticker is drawn in, with its size. */
public interface StickerHost {
    int getStickerWidth();

    int getStickerHeight();

    View getStickerView();

    default View getView() {
        return getStickerView();
    }
}
