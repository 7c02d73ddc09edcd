package app.feed;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

import kotlin.Pair;

/**
 * Applies a sticker edit from the sticker layer to the preview's editor (the photo sticker page's
 * StickerEventListener). The model's index is the sticker's id in the editor. Position, rotation,
 * scale and time range are set as PreviewEditorFactory sets them when it builds the editor (the
 * rotation sign inverted); REMOVE takes the sticker out; ALPHA has no editor setting. With
 * refresh set, the current frame is drawn again afterwards. Nothing happens before the editor exists.
 */
public final class StickerEditorHelper {
    private StickerEditorHelper() {
    }

    public static void addStickerPairToEditor(EditPreviewViewModel viewModel, Pair<? extends StickerAction, ? extends StickerItemModel> action, boolean refresh) {
        VideoEditor editor = viewModel.editor;
        StickerAction kind = action.getFirst();
        StickerItemModel model = action.getSecond();
        if (editor == null || kind == null || model == null) {
            return;
        }
        VideoEditor.StickerEditor stickers = editor.getStickerEditor();
        int id = model.index;
        switch (kind) {
            case MOVE:
            case UPDATE_RECT:
                if (model.centerPoint != null) {
                    stickers.setPosition(id, model.centerPoint.x, model.centerPoint.y);
                }
                break;
            case ROTATION:
                stickers.setRotation(id, -model.rotation);
                break;
            case SCALE:
                stickers.setScale(id, model.scale);
                break;
            case DURATION:
            case RESTORE_DURATION:
                stickers.setTimeRange(id, model.startTime, model.endTime);
                break;
            case REMOVE:
                stickers.stickers.remove(id);
                break;
            default:
                break;
        }
        if (refresh) {
            editor.refreshFrame();
        }
    }
}
