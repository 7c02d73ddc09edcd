/*
 * Builds analytics parameter maps from editing state and hands each map's contents to
 * EventRecordLogger.log. The trim click carries content, multi-content and draft details. The
 * generic event carries only the creation id and shoot way under whatever name the caller passes.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

/**
 * 编辑相关事件上报工具类。
 */
public final class EditEventReporter {

    /**
     * 上报"视频剪辑"点击事件（click_video_trim）。
     * <p>
     * 若 CreativeInfo 标记为草稿（isFromDraft=true），额外附上 draft_id。
     */
    public static final void reportVideoTrimClick(EditContext editContext, boolean isWarnShown) {
        EventParams params = new EventParams();
        params.put("creation_id", editContext.creativeInfo.creationId);
        params.put("shoot_way", editContext.mobParams.shootWay);
        // Source and content type are both derived by CreativeInfoUtils from the same
        // CreativeInfo.
        params.put("content_source", CreativeInfoUtils.getSourceType(editContext.creativeInfo));
        params.put("content_type", CreativeInfoUtils.getCreativeType(editContext.creativeInfo));
        params.put("enter_from", "video_edit_page");
        // Sent as the string "1" or "0", not as a boolean.
        params.put("is_warn_shown", isWarnShown ? "1" : "0");
        params.put("is_multi_content", editContext.previewInfo.isMultiContent());
        if (editContext.creativeInfo.isFromDraft) {
            // The draft id reuses creationId; events not from a draft omit the key entirely.
            params.put("draft_id", editContext.creativeInfo.creationId);
        }
        EventRecordLogger.log("click_video_trim", params.map);
    }

    /**
     * 通用创作事件上报，只带 creation_id 与 shoot_way。
     */
    public static final void reportCreativeEvent(String eventName, CreativeInfo creativeInfo, AVBaseMobParams mobParams) {
        // The caller chooses the event name; only these two parameters are attached.
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", mobParams.shootWay);
        EventRecordLogger.log(eventName, eventParams.map);
    }
}
