/*
 * Names eight kinds of sticker change, from moving and rotating to alpha.
 */
package app.feed;

public enum StickerAction {
    MOVE,
    ROTATION,
    SCALE,
    DURATION,
    UPDATE_RECT,
    REMOVE,
    RESTORE_DURATION,
    ALPHA;

    StickerAction() {
    }
}
