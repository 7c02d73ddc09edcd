package app.feed;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

import kotlin.Pair;

/**
 * What a sticker on the editing canvas asks of its page: whether touches are blocked, the play
 * window, the video width, and where its edits and state changes go.
 */
public interface StickerCallback {
    /** Whether the sticker panel is shown, which blocks touches on the stickers. */
    boolean isFlagEnabled();

    /** A sticker was moved, rotated or released: shows or hides the page's sticker bar for it. */
    void applyStickerState(ItemState itemState, boolean flag, boolean hide);

    int getVideoWidth();

    /** End of the play window, in ms. */
    int getDuration();

    /** Opens a sticker for editing again. */
    void editStickerItem(StickerItemModel stickerItemModel);

    /** Hands an edit of a sticker to the editor. */
    void addStickerPairs(Pair<StickerAction, StickerItemModel> stickerActionPair);

    /** Start of the play window, in ms. */
    int getTimeOffset();

    boolean isPanelOpen();
}
