/*
 * Shows the modal dialog that asks whether to continue an interrupted recording, and records its
 * analytics. showPopup builds the dialog with ContinueRecordConfirmListener and
 * ContinueRecordCancelListener as button handlers, and both report back through
 * trackContinueRecordClick. getToolNameRes supplies the label of the editing tool that was active.
 * currentDialog is the shared state that keeps a second popup from opening while one is still
 * referenced.
 */
package app.feed;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;

/**
 * "继续录制"弹窗
 */
public final class ContinueRecordingPopup {

    /**
     * Held weakly so this static field does not keep a dialog, and its activity, from being
     * collected; it starts empty so the first call may show.
     */
    public static WeakReference<Dialog> currentDialog = new WeakReference<Dialog>(null);

    /**
     * 中断弹窗
     *
     * @param enterFrom 来源页
     * @param params    入参
     * @param category  中断时的编辑按钮
     */
    public static void showPopup(
            String enterFrom
            , RecordConfig params
            , @Nullable EditCategory category) {
        // Returns early while a previously shown dialog is still reachable; a dismissed dialog
        // keeps blocking until the reference is cleared.
        if (null != currentDialog.get()) return;
        // Also skipped when StringFilterHolder matches the "continue_record" key, and below when
        // no current activity is tracked.
        if (StringFilterHolder.matches("continue_record")) return;

        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (null == activity) return;

        // Stays empty when category is null, when it maps to NONE (resource 0) or when the lookup
        // yields null, so the formatted message gets an empty tool name.
        String currentToolText = "";
        if (null != category) {
            int toolNameRes = getToolNameRes(category);
            if (toolNameRes != 0) {
                String name = PlayerKitAppContext.application.getString(toolNameRes);
                if (null != name) {
                    currentToolText = name;
                }
            }
        }
        String message = activity.getString(R.string.cl5, currentToolText);
        // When duet is disabled the tool-specific message is replaced by a fixed one, so the
        // lookup above only shows when duetEnabled is true.
        if (!params.duetEnabled) {
            message = activity.getString(R.string.cl6);
        }

        CustomAlertDialogBuilder dialogBuilder = new CustomAlertDialogBuilder(activity);
        dialogBuilder.setTitle(R.string.cl7);
        dialogBuilder.message = message;
        dialogBuilder.setPositiveButton(R.string.ctt, new ContinueRecordConfirmListener(activity, params, enterFrom));
        dialogBuilder.setNegativeButton(R.string.cln, new ContinueRecordCancelListener(enterFrom));
        // Not cancelable, so the user has to pick one of the two buttons, and each button reports
        // its own click.
        dialogBuilder.cancelable = false;
        Dialog dialog = dialogBuilder.create().show();
        // Stored after show so the guard at the top sees the live dialog; the show event is sent
        // only once the dialog exists.
        currentDialog = new WeakReference<Dialog>(dialog);

        // 埋点
        EventParams eventParams = new EventParams();
        eventParams
                .put("enter_from", enterFrom);
        EventAnalytics.sendEvent("continue_recording_popup_show", eventParams.map);
    }

    /**
     * 按钮文案
     */
    @StringRes
    public static int getToolNameRes(EditCategory category) {
        // EFFECT and PROP share one label, as do the two filter categories; BEAUTY's label comes
        // from BeautyLabelProvider instead of a fixed resource.
        switch (category) {
            case BEAUTY:
                return BeautyLabelProvider.labelRes();
            case STICKER:
                return R.string.eah;
            case TEXT:
                return R.string.ek8;
            case SPEED:
                return R.string.e_o;
            case EFFECT:
            case PROP:
                return R.string.ee5;
            case RECORD_FILTER:
            case EDIT_FILTER:
                return R.string.d85;
            // 0 means no label; showPopup checks for it before calling getString.
            case NONE:
                return 0;
        }
        // Reached only for an enum value with no case above.
        throw new IllegalFeedTypeException();
    }

    /**
     * Both dialog listeners call this, passing "continue" or "cancel" as clickType.
     */
    public static void trackContinueRecordClick(
            String enterFrom
            , String clickType) {
        EventParams params = new EventParams();
        params
                .put("enter_from", enterFrom)
                .put("click_type", clickType);
        EventAnalytics.sendEvent("continue_recording_popup_click", params.map);
    }

    public static void trackDownloadToastShow(
            String enterFrom
            , String clickPosition
            , int isFirstShow) {
        EventParams params = new EventParams();
        params
                .put("enter_from", enterFrom)
                .put("click_position", clickPosition)
                .put("is_first_show", isFirstShow);
        EventAnalytics.sendEvent("aab_camera_download_toast_show", params.map);
    }
}
