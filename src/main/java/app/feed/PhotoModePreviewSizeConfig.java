/*
 * Reads the "photo_mode_preview_size" object from config, passing the shared 720 by 1280 instance
 * as the fallback. A null result is also replaced with that same default before it is returned.
 */
package app.feed;

public final class PhotoModePreviewSizeConfig {
    public static PhotoModePreviewSize defaultSize = new PhotoModePreviewSize((byte) 0);

    public static final PhotoModePreviewSize getPreviewSize() {
        LayeredConfigManager.getInstance();
        
        PhotoModePreviewSize result = (PhotoModePreviewSize) LayeredConfigManager.getObjectOr(true, "photo_mode_preview_size", PhotoModePreviewSize.class, defaultSize);
        if (result == null) {
            result = defaultSize;
        }
        return result;
    }
}
