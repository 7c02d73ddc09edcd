/*
 * Forwards a single click to the sticker list's deleteSelected, which decides what gets removed.
 */
package app.feed;

import android.view.View;

public final class StickerDeleteClickListener extends SingleClickListener {
    public StickerListView editor;

    public StickerDeleteClickListener(StickerListView editor) {
        this.editor = editor;
    }

    @Override public void onSingleClick(View v) {
        editor.deleteSelected();
    }
}
