/*
 * Routes sticker gesture callbacks to the PhotoStickerFragment. Selection updates the list view.
 * Popup requests build a bubble and show it beside the sticker. Delete-drag touches go to the
 * fragment's indicator view, which decides when a sticker is removed. setEnabled, showPopup and
 * onDeleteTouch return early while the fragment reports busy. The popup controllers and the
 * indicator view are created on first use and stored on the fragment for reuse.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ARunnableS2S0100000_1;

import android.graphics.RectF;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

import java.util.Iterator;
import java.util.Objects;

public final class StickerEventHandler implements StickerGestureEvents {
    public final PhotoStickerFragment editor;

    public StickerEventHandler(PhotoStickerFragment editor) {
        this.editor = editor;
    }

    @Override public void dismiss() {
        editor.releaseControllers();
    }

    @Override public void setEnabled(boolean enabled) {
        if (editor.isBusy()) {
            return;
        }
        editor.getStickerConfig().setEnabled(enabled);
    }

    /**
     * Marks the item as selected in the list and matches it to a model by index. If the list
     * already holds a model with that index, it is reused; otherwise item.getModel().copy() is
     * appended. Does nothing when the fragment has no list view.
     */
    @Override public void updateSticker(ItemState item) {
        StickerListView stickerListView = editor.stickerListView;
        if (stickerListView != null) {
            stickerListView.selectedItem = item;
            // Reuse the model already in the list with the same id, if any.
            StickerItemModel found = null;
            Iterator<StickerItemModel> iterator = stickerListView.stickers.iterator();
            while (iterator.hasNext()) {
                StickerItemModel candidate = iterator.next();
                if (candidate.index == item.getModel().index) {
                    found = candidate;
                    break;
                }
            }
            if (found == null) {
                stickerListView.selectedModel = item.getModel().copy();
                stickerListView.stickers.add(stickerListView.selectedModel);
            } else {
                stickerListView.selectedModel = found;
            }
            stickerListView.selectModel(stickerListView.selectedModel);
        }
    }

    @Override public void showPopup(ItemState item, RectF r, int offsetHorizontal, int offsetVertical, float rotate) {
        if (editor.isBusy()) {
            return;
        }
        FragmentActivity activity = editor.getActivity();
        if (activity == null) {
            return;
        }

        // Ensures the text sticker layer exists before its screen location is read below.
        editor.addTextStickerLayer();
        editor.selectedSticker = item;
        int[] loc = new int[2];
        RotatableBounds layer = editor.textStickerLayer;
        Objects.requireNonNull(layer, "");
        ((View) layer).getLocationOnScreen(loc);
        // Converts r to screen coordinates and raises its top by 50 px for the bubble anchor.
        // Example: r = (10, 100, 60, 140) with the layer at (0, 200) gives (10, 250, 60, 340).
        float vOffset = 50;
        RectF r1 = new RectF(r.left + loc[0], r.top + loc[1] - vOffset,
            r.right + loc[0], r.bottom + loc[1]);

        // Type 2 items use the action panel with StickerMenuListener, and every other type uses
        // the toolbar popup. Each controller is built once, with its last argument true only
        // outside simple mode.
        if (item.getType() == 2) {
            if (editor.secondaryStickerController == null) {
                RotatableBounds textEditor1 = editor.textStickerLayer;
                View target = textEditor1 instanceof View ? (View) textEditor1 : null;
                if (target == null) {
                    target = editor.rootView;
                }

                editor.secondaryStickerController =
                    new ActionPanelBuilder(target,
                        activity,
                        new StickerMenuListener(editor),
                        !editor.getStickerConfig().isSimpleMode());
            }

            BaseBubbleTip panel = editor.secondaryStickerController;
            if (panel != null) {
                panel.show(r1, offsetHorizontal, offsetVertical, rotate);
            }
        } else {
            if (editor.primaryStickerController == null) {
                RotatableBounds textEditor = editor.textStickerLayer;
                View target = textEditor instanceof View ? (View) textEditor : null;
                if (target == null) {
                    target = editor.rootView;
                }

                editor.primaryStickerController =
                    new ToolbarPopupView(target,
                        activity,
                        new InfoStickerBubbleListener(editor),
                        !editor.getStickerConfig().isSimpleMode());
            }

            // In simple mode, the toolbar popup is shown only when the edit sticker UI optimize
            // flag is on.
            if (EditStickerUiOptimizeConfig.isEditStickerUiOptimize() || !editor.getStickerConfig().isSimpleMode()) {
                BaseBubbleTip bubble = editor.primaryStickerController;
                if (bubble != null) {
                    bubble.show(r1, offsetHorizontal, offsetVertical, rotate);
                }
            }
        }

        // The layer gets the original r, not the screen-shifted r1.
        RotatableBounds stickerItem = editor.textStickerLayer;
        if (stickerItem != null) {
            stickerItem.setBounds(r, rotate);
        }

        editor.getMainHandler().postDelayed(new ARunnableS2S0100000_1(this, 143), 2000);
    }

    @Override public void onDelete(ItemState item) {
        editor.deleteSticker(item);
    }

    /**
     * Passes each drag position to the indicator view. When that view returns true, the sticker is
     * deleted and reported as delete_info for type 0, or as delete_text for any other type.
     */
    @Override public void onDeleteTouch(ItemState item, int dx, int dy, boolean up) {
        if (editor.isBusy()) {
            return;
        }

        if (editor.indicatorView == null) {
            editor.addIndicatorView();
        }

        TouchTarget deleteZone = editor.indicatorView;
        if (deleteZone != null && deleteZone.onTouch(dx, dy, up)) {
            editor.deleteSticker(item);
            if (item.getType() == 0) {
                MusicEditEventTracker.reportDeleteEdit("delete_info");
            } else {
                MusicEditEventTracker.reportDeleteEdit("delete_text");
            }
        }
    }
}
