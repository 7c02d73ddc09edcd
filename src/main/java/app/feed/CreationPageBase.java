/*
 * Subclass of VideoPictureStickerToolBar that adds no members or behavior.
 */
package app.feed;

public class CreationPageBase extends VideoPictureStickerToolBar {
}
