/*
 * On a single click, turns the list's toggle off, empties both its sticker view list and model
 * list, then asks it to refresh.
 */
package app.feed;

import android.view.View;

public final class StickerClearClickListener extends SingleClickListener {
    public StickerListView editor;

    public StickerClearClickListener(StickerListView editor) {
        this.editor = editor;
    }

    @Override public void onSingleClick(View v) {
        editor.setToggled(false);
        editor.stickerViews.clear();
        editor.stickers.clear();
        editor.refreshItems();
    }
}
