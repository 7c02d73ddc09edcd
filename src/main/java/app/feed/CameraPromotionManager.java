/*
 * Decides whether the camera promotion is enabled and schedules its display. The constructor reads
 * a layered config flag, and only the value 2 creates a PromotionState; scheduleShow does nothing
 * while that state is null. buildMobData packages the current feed item for logging, and the
 * static Keva repo and isShowing flag are shared with ShowCountUpdater and
 * PromotionDismissListener.
 */
package app.feed;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class CameraPromotionManager {
    public static final CameraPromotionManager instance = CameraPromotionHolder.instance;
    /**
     * App version code as a string; ShowCountUpdater uses it as the Keva key for one of its show
     * counters.
     */
    public static String triggerKey = String.valueOf(AppEnvironmentHolder.versionInfo.versionCode);
    /**
     * Set true when a show is scheduled and reset to false by PromotionDismissListener when the
     * dialog closes.
     */
    public static boolean isShowing;
    public static final Keva keva = KevaImpl.getRepo("camera_promotion_repo", 0);
    public static final Keva storage = keva;
    public static final List<SceneType> promotionTypes = MutableListUtils.listOf(new SceneType[]{SceneType.CLICK_INBOX, SceneType.CLICK_ME});
    public static int todayShowCount;
    public PromotionState state;
    public static int totalTriggerCount;

    public CameraPromotionManager() {
        LayeredConfigManager.getInstance();
        int isEnabled = LayeredConfigManager.getInt(true, "lite_camera_promotion_create_video", 0);
        this.state = isEnabled == 2 ? new PromotionState() : null;
    }

    public static CameraPromotionData buildMobData(Activity activity, String triggerKey) {
        Aweme aweme = AwemeProviderRegistry.getAwemeForActivity(activity);
        if (aweme == null) {
            return new CameraPromotionData(null, triggerKey, "");
        } else {
            String requestId = aweme.requestId;
            if (requestId == null) {
                return new CameraPromotionData(aweme, triggerKey, "");
            } else {
                String imprIdJson = LogPbEncoder.buildImprIdJson(requestId);
                return new CameraPromotionData(aweme, triggerKey, imprIdJson);
            }
        }
    }

    public final void scheduleShow(final Activity activity, final CameraPromotionData cameraPromotionData, final PopupTriggerScene triggerType) {
        if (activity != null && this.state != null) {
            isShowing = true;
            // Items entered from "feed" or "follow" wait 200 ms and all others 0 ms; the chain
            // then runs a step on the pool executor and finally CameraPromotionTask on the main
            // executor.
            TaskExecutor.delay(TextUtils.equals(cameraPromotionData.enterFrom, "feed") || TextUtils.equals(cameraPromotionData.enterFrom, "follow") ? 200L : 0L).continueWith(new TaskContinuationDispatcher(activity, 67), ThreadPools.getExecutor(), null).continueWith(new CameraPromotionTask(this, activity, cameraPromotionData, triggerType)::then, TaskExecutor.mainExecutor, null);
        }
    }
}
