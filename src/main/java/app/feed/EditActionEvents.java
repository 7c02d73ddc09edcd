/*
 * Sends edit page analytics. Each method fills a fresh EventParams with its fields and passes the
 * resulting map, under a fixed event name, to EventAnalytics.sendEvent. The methods share no
 * state, so they can be called in any order. All but reportAddDescription read shoot_way from the
 * mob params they are given.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext;

public final class EditActionEvents {
    public static final void reportPrivacySettingShow(EditContext context) {
        EventParams mobParams = new EventParams();
        mobParams.put("shoot_way", context.mobParams.shootWay);
        EventAnalytics.sendEvent("show_privacy_setting", mobParams.map);
    }

    /**
     * initResult goes out unchanged as editor_init_result, alongside the context's shoot way.
     */
    public static final void reportEditorInitFailed(EditContext context, int initResult) {
        EventParams mobParams = new EventParams();
        mobParams.put("shoot_way", context.mobParams.shootWay);
        mobParams.put("editor_init_result", initResult);
        EventAnalytics.sendEvent("editor_init_failed", mobParams.map);
    }

    /**
     * clickResult is sent as current_status "on" or "off". ux_type is added only when it is
     * non-null, so a null uxType leaves the key out rather than sending an empty value.
     */
    public static final void reportPrivacyClick(EditContext context, String whichSetting, boolean clickResult, String uxType) {
        EventParams params = new EventParams();
        params.put("shoot_way", context.mobParams.shootWay);
        params.put("position", whichSetting);
        params.put("current_status", clickResult ? "on" : "off");
        if (uxType != null) {
            params.put("ux_type", uxType);
        }
        EventAnalytics.sendEvent("privacy_bt_click", params.map);
    }

    /**
     * is_success is sent as 1 or 0 rather than as a boolean. error_code is present only for a
     * non-null code: a failure with code 5 sends is_success 0 and error_code 5.
     */
    public static final void reportMusicSyncing(AVBaseMobParams params, long duration, String contentSource, boolean isSuccess, Integer errorCode) {
        EventParams eventParams = new EventParams();
        eventParams.put("shoot_way", params.shootWay);
        eventParams.put("content_source", contentSource);
        eventParams.put("is_success", isSuccess ? 1 : 0);
        eventParams.put("duration", duration);
        if (errorCode != null) {
            eventParams.put("error_code", errorCode.intValue());
        }
        EventAnalytics.sendEvent("music_syncing", eventParams.map);
    }

    /**
     * group_id is filled from the replace context's music title. It is set only when that context
     * exists and TextChecks reports the title as non-empty.
     */
    public static final void reportVolumeClick(AVBaseMobParams params, ReplaceMusicContext replaceMusicContext) {
        EventParams eventParams = new EventParams();
        eventParams.put("shoot_way", params.shootWay);
        eventParams.put("enter_from", "video_edit_page");
        if (replaceMusicContext != null && TextChecks.INSTANCE.isNotEmpty(replaceMusicContext.musicTitle)) {
            eventParams.put("group_id", replaceMusicContext.musicTitle);
        }
        EventAnalytics.sendEvent("click_volume", eventParams.map);
    }

    public static final void reportCancelMusicSyncing(AVBaseMobParams params, boolean fromUser) {
        EventParams eventParams = new EventParams();
        eventParams.put("shoot_way", params.shootWay);
        eventParams.put("from_user", fromUser ? 1 : 0);
        EventAnalytics.sendEvent("cancel_music_syncing", eventParams.map);
    }

    public static final void reportAddDescription(boolean isFilled) {
        EventParams mobParams = new EventParams();
        mobParams.put("has_description", isFilled ? 1 : 0);
        mobParams.put("enter_from", "video_edit_page");
        EventAnalytics.sendEvent("click_add_description", mobParams.map);
    }

    /**
     * Each switch is read from AppSettings at the moment of sending, not from the context, so the
     * event reflects the settings as they stand on exit. Only privacy comes from the context's
     * publish setting.
     */
    public static final void reportExitPrivacySetting(EditContext context) {
        EventParams mobParams = new EventParams();
        mobParams.put("shoot_way", context.mobParams.shootWay);
        mobParams.put("comments", AppSettings.isAllowComment() ? "on" : "off");
        mobParams.put("duet", AppSettings.isAllowDuet() ? "on" : "off");
        mobParams.put("stitch", AppSettings.isAllowStitch() ? "on" : "off");
        mobParams.put("save", AppSettings.shouldSaveLocal() ? "on" : "off");
        mobParams.put("privacy", PublishSettingUtils.getVisibility(context.publishSetting));
        EventAnalytics.sendEvent("exit_privacy_setting", mobParams.map);
    }
}
