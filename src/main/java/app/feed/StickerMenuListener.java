/*
 * Reacts to the two bubble callbacks for the fragment's selected sticker. onShow reports
 * set_duration, refreshes the text layer and schedules the selected sticker's display. onHide
 * reports edit, refreshes the layer, then reopens the selected sticker in the text editor through
 * the sticker service.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;

public final class StickerMenuListener implements BubbleListener {
    public PhotoStickerFragment editor;

    public StickerMenuListener(PhotoStickerFragment editor) {
        this.editor = editor;
    }

    @Override public void onShow() {
        MusicEditEventTracker.reportTextClick("set_duration");
        RotatableBounds textEditor = editor.textStickerLayer;
        if (textEditor != null) {
            textEditor.refresh();
        }
        ItemState sticker = editor.selectedSticker;
        if (sticker != null) {
            editor.scheduleStickerShow(sticker);
        }
    }

    @Override public void onHide() {
        MusicEditEventTracker.reportTextClick("edit");
        RotatableBounds textEditor = editor.textStickerLayer;
        if (textEditor != null) {
            textEditor.refresh();
        }

        // Re-editing needs an attached activity, a selected sticker whose model is a
        // TextStickerItemModel, and an available service; if any of these is missing, the call
        // ends quietly.
        if (editor.getActivity() == null) {
            return;
        }

        ItemState sticker = editor.selectedSticker;
        if (sticker == null) {
            return;
        }

        StickerItemModel model = sticker.getModel();
        TextStickerItemModel textModel = model instanceof TextStickerItemModel ? (TextStickerItemModel) model : null;
        if (textModel == null) {
            return;
        }

        StickerService service = StickerServiceProvider.getStickerService();
        if (service == null) {
            return;
        }
        service.reEditTextSticker(editor, textModel);
    }
}
