package app.feed;

/**
 * The base of the creation pages (CreationPageBase and its subclasses). No caller uses anything
 * of it yet beyond the type.
 */
public class VideoPictureStickerToolBar {
}
