/*
 * Handles the buttons of a sticker toolbar bubble for the owning PhotoStickerFragment. Each button
 * reports a click under its own label and acts on the owner's selectedSticker only when one is
 * set; onShow reports as set_duration and onHide does nothing.
 */
package app.feed;

public final class InfoStickerBubbleListener implements ToolbarPopupCallback
{
    public PhotoStickerFragment owner;

    @Override
    public final void onDelete() {
        MusicEditEventTracker.reportStickerClick("delete");
        CreativeToolLog.debug("onClick InfoSticker Bubble Delete Item");
        final ItemState infoSticker = this.owner.selectedSticker;
        if (infoSticker != null) {
            // The owner's controllers are released before deleteSticker is called.
            this.owner.releaseControllers();
            this.owner.deleteSticker(infoSticker);
        }
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onResize() {
        MusicEditEventTracker.reportStickerClick("resize");
        CreativeToolLog.debug("onClick InfoSticker Bubble Resize Item");
        // The text sticker layer is refreshed even when no sticker is selected; onShow does the
        // same.
        final RotatableBounds textStickerLayer = this.owner.textStickerLayer;
        if (textStickerLayer != null) {
            textStickerLayer.refresh();
        }
        final ItemState selectedInfoSticker = this.owner.selectedSticker;
        if (selectedInfoSticker != null) {
            final ItemViewModel panelViewModel = this.owner.getPanelViewModel();
            MainThreadDispatcher.dispatchOnMainThread(panelViewModel.pauseSource, selectedInfoSticker);
        }
    }

    @Override
    public final void onShow() {
        MusicEditEventTracker.reportStickerClick("set_duration");
        final RotatableBounds textStickerLayer = this.owner.textStickerLayer;
        if (textStickerLayer != null) {
            textStickerLayer.refresh();
        }
        final ItemState selectedInfoSticker = this.owner.selectedSticker;
        if (selectedInfoSticker != null) {
            this.owner.scheduleStickerShow(selectedInfoSticker);
        }
    }

    public InfoStickerBubbleListener(final PhotoStickerFragment owner) {
        this.owner = owner;
    }
}
