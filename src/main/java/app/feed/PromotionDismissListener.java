/*
 * Resets shared promotion state when the camera promotion dialog closes. It clears isDismissed and
 * the shoot callback and sets CameraPromotionManager.isShowing to false. It logs an extra event
 * only for the "profile" entry point and tells PanelManager that the promotion dialog panel is
 * gone.
 */
package app.feed;

import X._18Q;

import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.LinkedHashMap;

public final class PromotionDismissListener implements DialogInterface.OnDismissListener {
    public PromotionState promotionState;
    public CameraPromotionData mobData;

    public PromotionDismissListener(PromotionState promotionState, CameraPromotionData cameraPromotionData) {
        this.promotionState = promotionState;
        this.mobData = cameraPromotionData;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.promotionState.isDismissed = false;
        this.promotionState.callback = null;
        CameraPromotionManager.isShowing = false;

        if (TextUtils.equals("profile", this.mobData.enterFrom)) {
            _18Q.L(EventFactory.newEvent("dismiss_camera_promotion_ui", new LinkedHashMap<>()));
        }

        PanelManagerHolder.getManager();
        PanelManager.dismissPanel(DialogType.CAMERA_PROMOTION_DIALOG);
    }
}
