package app.feed;

import android.view.View;

/**
 * Click handler that deletes the list controller's selected sticker.
 */
public final class StickerDeleteClickListener extends SingleClickListener {
    public StickerListController editor;

    public StickerDeleteClickListener(StickerListController editor) {
        this.editor = editor;
    }

    @Override public void onSingleClick(View v) {
        editor.deleteSelected();
    }
}
