/*
 * Creates the one shared CameraPromotionManager that CameraPromotionManager.instance re-exports.
 */
package app.feed;

public final class CameraPromotionHolder {
    public static final CameraPromotionManager instance = new CameraPromotionManager();
}
