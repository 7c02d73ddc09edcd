/*
 * Shoot callback that stores has_clicked_ui = true in CameraPromotionManager.keva.
 */
package app.feed;

public final class ClickedFlagStorer
        implements PromotionShootCallback {
    @Override
    public final void onAction() {
        CameraPromotionManager.keva
                .storeBoolean("has_clicked_ui", true);
    }
}
