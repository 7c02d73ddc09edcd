/*
 * Static state for the suggested-accounts popup. loadWithPermissions marks a popup as in flight,
 * records its scene and entry source, and submits a fetch. showDialog reads the cached
 * RecommendData and opens SuggestAccountDialog, or else reports data_invalid and resets. reset
 * clears the in-flight flag, the counter, the scene, the entry source and the whole data cache,
 * then submits a task with the previous scene and entry. All state is static and shared by every
 * caller, and only isShowing is volatile.
 */
package app.feed;

import Y.ACallableS0S0400000_1;
import Y.ACallableS0S1200000_1;

import android.app.Activity;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RecommendPopupManager {
    public static PopupTriggerScene callback;
    public static int count;
    public static String enterFrom;
    public static volatile boolean isShowing;

    public static PopupScene pendingType = PopupScene.INVALID;

    public static final Map<String, Boolean> shownKeys = new LinkedHashMap<>();

    public static void reset(PopupTriggerScene callback2) {
        isShowing = false;
        count = 0;
        // Scene and entry are captured before being cleared, so the submitted task sees the values
        // of the popup being reset; a null entry becomes an empty string.
        PopupScene currentType = pendingType;
        String from = enterFrom;
        if (from == null) {
            from = "";
        }
        pendingType = PopupScene.INVALID;
        enterFrom = null;
        // Clears every cached entry, not just the entry for this scene.
        RecommendDataCache.getCache().clear();
        TaskExecutor.submit(new ACallableS0S1200000_1(currentType, callback2, from, 6), ThreadPools.getPool(), null);
    }

    /** Hands the popup's pending callback on as a click action; a null callback does nothing. */
    public static void dispatchCallback(PopupTriggerScene callback2) {
        if (callback2 != null) {
            ExperimentHost.INSTANCE.onClickAction(callback2);
        }
    }

    public static void dispatch(String sceneName, PopupTriggerScene popupScene) {
        MainThreadTaskUtils.INSTANCE.runOnMainThread(new InnerPushAction(popupScene, sceneName, 10));
    }

    public static void showDialog(String sceneName, Activity activity, PopupTriggerScene callback2) {
        RecommendData data = RecommendDataCache.getData(sceneName);
        PopupScene dataType = data.type;
        // A cache miss from getData comes back as INVALID, so this branch also covers a sceneName
        // that was never loaded.
        if (dataType == PopupScene.INVALID) {
            // Reports with the INVALID scene and passes count as the retry value before resetting.
            PopupTracker.trackResult(dataType, false, "data_invalid", count, false);
            reset(callback2);
            return;
        }
        FriendsServiceProxy.INSTANCE.resetState();
        RecommendPopupCloseCallback callback = new RecommendPopupCloseCallback(callback2, data);
        new SuggestAccountDialog(activity, data, callback2, callback);
        PageTracker.initEmojiCompat();
        PageTracker.loadEmojiCompat("rec_user_popup");
    }

    public static void loadWithPermissions(Integer[] permissions, PopupScene scene, Map<String, String> params, PopupTriggerScene callback) {
        String enterFrom2 = params.get("enter_from");
        // A missing enter_from key is recorded as an empty string.
        if (enterFrom2 == null) {
            enterFrom2 = "";
        }
        // isShowing is set before the fetch is submitted, so an onPermissionPopUp arriving in the
        // meantime returns early.
        isShowing = true;
        pendingType = scene;
        enterFrom = enterFrom2;
        HashSet typeSet = ArrayUtils.toHashSet(permissions);
        RecommendPopupResultCallback resultCallback18 = new RecommendPopupResultCallback(scene, callback);
        TaskExecutor.submit(new ACallableS0S0400000_1(typeSet, params, scene, resultCallback18, 1), ThreadPools.getPool(), null);
    }

    public static void onPermissionPopUp(Integer[] permissions, Map<String, String> params) {
        // The static callback is cleared first, so the load below receives null as its trigger
        // scene.
        callback = null;
        // Only one popup loads at a time; a call while isShowing is true does nothing beyond
        // clearing callback.
        if (isShowing) {
            return;
        }
        PopupTracker.track(PopupScene.AFTER_PERMISSION_POP_UP);
        loadWithPermissions(permissions, PopupScene.AFTER_PERMISSION_POP_UP, params, callback);
    }
}
