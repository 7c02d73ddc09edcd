/*
 * Handles a tap on the promotion dialog's shoot button. It closes the dialog, logs a "shoot" event
 * and opens the creative-tool editor, then notifies the PromotionState callback and logs
 * "camera_push_click". The same random creation id goes into both the event and the editor config,
 * which links the two.
 */
package app.feed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class CameraPromotionShootClickListener implements View.OnClickListener {
    public PromotionState promotionState;
    public CameraPromotionData mobData;
    public Dialog dialog;
    public Activity activity;

    public CameraPromotionShootClickListener(Dialog dialog, PromotionState promotionState, Activity activity, CameraPromotionData cameraPromotionData) {
        this.dialog = dialog;
        this.promotionState = promotionState;
        this.activity = activity;
        this.mobData = cameraPromotionData;
    }

    @Override
    public final void onClick(View view) {
        boolean isReady;
        String authorUid;
        String awemeId;

        // Dismissing is skipped when the dialog is already hidden or the activity is finishing.
        if (this.dialog.isShowing() && !this.activity.isFinishing()) {
            this.dialog.dismiss();
        }

        String requestId = mobData.requestId;
        Aweme aweme = mobData.aweme;

        String uuid = UUID.randomUUID().toString();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("shoot_way", "camera_feed_popup");
        params.put("enter_from", "camera_feed_popup");
        CreativeToolApi creativeToolApi = ToolApiHolder.getApi(true);

        // is_publish is "1" only when the tool API exists and reports isInit(); a null API gives
        // "0".
        if (creativeToolApi != null && creativeToolApi.isInit()) {
            isReady = true;
        } else {
            isReady = false;
        }

        params.put("is_publish", isReady ? "1" : "0");
        params.put("creation_id", uuid);

        // Feed-item fields are added only on the feed page; a null item, id or author becomes an
        // empty string, and log_pb is the requestId carried in mobData.
        if (FeedPageHolder.isFeedPage()) {
            if (aweme == null || (awemeId = aweme.aid) == null) {
                awemeId = "";
            }

            params.put("group_id", awemeId);
            params.put("author_id", (aweme == null || (authorUid = aweme.getAuthorUid()) == null) ? "" : authorUid);
            params.put("log_pb", requestId);
        }

        AppLogEventTracker.logMap("shoot", params);
        CreativeToolApi creativeToolApi2 = ToolApiHolder.getApi(true);
        // With no tool API the editor is not opened, but the callback and the click event below
        // still run.
        if (creativeToolApi2 != null) {
            creativeToolApi2.openEditor(this.activity, new RecordConfig(new AVBaseMobParams("camera_feed_popup", "camera_feed_popup", "", System.currentTimeMillis(), false), null, null, null, null, true, false, false, false, null, uuid, false));
        }

        // The callback lives on the shared PromotionState and is cleared by
        // PromotionDismissListener, so it may be null here.
        PromotionShootCallback actionCallback4 = this.promotionState.callback;
        if (actionCallback4 != null) {
            actionCallback4.onAction();
        }

        EventParams eventParams = new EventParams();
        eventParams.put("method", "pop_up");
        eventParams.put("position", this.mobData.enterFrom);
        boolean isAd;
        // is_ad is "1" only on the feed page and for an ad item.
        if (!FeedPageHolder.isFeedPage() || !AwemeOwnerChecker.isAdAweme(aweme).booleanValue()) {
            isAd = false;
        } else {
            isAd = true;
        }

        eventParams.put("is_ad", isAd ? "1" : "0");
        AppLogEventTracker.logMap("camera_push_click", eventParams.params);
    }
}
