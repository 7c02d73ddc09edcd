/*
 * Reports edit page analytics through AnalyticsEvents. Most methods hand an event name and a
 * builder object to sendEvent or sendEventAsync, and the builder supplies the params.
 * reportEditSource differs: it only fills a caller's EventParams and sends nothing itself.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;

import kotlin.Pair;

public final class EditPageEvents {
    /**
     * Adds the shoot and creative params first. It then adds content source, content type, whether
     * the creative is the default type (sent as is_fast_import), the preview width and height
     * formatted as a resolution label, and is_hardcode, which is always true.
     */
    public static void reportEditSource(EventParams mobParams, EditContext context) {
        AnalyticsEvents.addShootParams(mobParams, context.mobParams);
        AnalyticsEvents.addCreativeParams(mobParams, context.creativeInfo);
        mobParams.put("content_source", CreativeInfoUtils.getSourceType(context.creativeInfo));
        mobParams.put("content_type", CreativeInfoUtils.getCreativeType(context.creativeInfo));
        mobParams.put("is_fast_import", Boolean.valueOf(CreativeInfoUtils.isDefaultType(context.creativeInfo)));
        mobParams.put("resolution", ResolutionLabelFormatter.formatSize(new Pair<>(context.previewInfo.previewConfig.previewWidth, context.previewInfo.previewConfig.previewHeight)));
        mobParams.put("is_hardcode", Boolean.valueOf(true));
    }

    /**
     * Four methods here send cancel_effect and differ only in the builder class. Each passes
     * entranceInfo, effectType and then creativeInfo to its builder.
     */
    public static void reportCancelEffect(CreativeInfo creativeInfo, String entranceInfo, String effectType) {
        AnalyticsEvents.sendEvent("cancel_effect", new ExitClickEventBuilder(entranceInfo, effectType, creativeInfo));
    }

    public static void reportEnterEdit(EditContext context, TrimViewModel creativeFilterViewModel) {
        AnalyticsEvents.sendEvent("enter_video_edit_page", new AnchorLoadCallback(context, creativeFilterViewModel, 29));
    }

    public static void reportSaveError(EditContext context, Integer n) {
        AnalyticsEvents.sendEvent("click_save_local_error", new AnchorLoadCallback(context, n, 32));
    }

    public static void reportReturnClick(String backType, EditContext context) {
        AnalyticsEvents.sendEvent("return_button_click_edit_page", new DbActionLambda(context, backType, 9));
    }

    /**
     * The builder takes each span's start before its end, the reverse of this method's parameter
     * order. So firstFrameStart and firstFrameEnd, and likewise the photo times, swap places when
     * passed on.
     */
    public static void reportTimedEvent(String eventName, EditContext context, long firstFrameEnd, long firstFrameStart, long takePhotoEnd, long takePhotoStart) {
        AnalyticsEvents.sendEventAsync(eventName, new PhotoPerfEventBuilder(context, firstFrameStart, firstFrameEnd, takePhotoStart, takePhotoEnd));
    }

    /**
     * Sent asynchronously, as reportTimedEvent is; the other reports here use sendEvent.
     */
    public static void reportEffectUse(String eventName, EditContext context, PreviewPlayer previewPlayer, int n, String extra, int fps) {
        AnalyticsEvents.sendEventAsync(eventName, new PlaybackStatsReporter(context, previewPlayer, n, extra, fps));
    }

    public static void reportSwipeCancelEffect(CreativeInfo creativeInfo, String entranceInfo, String effectType) {
        AnalyticsEvents.sendEvent("cancel_effect", new SwipeCancelEventBuilder(entranceInfo, effectType, creativeInfo));
    }

    public static void reportClickHideCancelEffect(CreativeInfo creativeInfo, String entranceInfo, String effectType) {
        AnalyticsEvents.sendEvent("cancel_effect", new ClickHideEventBuilder(entranceInfo, effectType, creativeInfo));
    }

    public static void reportSwipeHideCancelEffect(CreativeInfo creativeInfo, String entranceInfo, String effectType) {
        AnalyticsEvents.sendEvent("cancel_effect", new SwipeHideEventBuilder(entranceInfo, effectType, creativeInfo));
    }
}
