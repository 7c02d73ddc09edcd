/*
 * Builds and sends publish-page analytics events. buildBaseParams assembles the shared creation
 * and content keys used by both click reports, while the toggle report builds its own smaller set
 * of parameters.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

public final class PublishEventReporter {
    /**
     * Fills the creation id, shoot way, entry page, content type and source; pic_cnt is added only
     * when the preview reports a picture count, so events without pictures omit the key.
     */
    public static final EventParams buildBaseParams(PublishContext publishContext) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", publishContext.creativeInfo.creationId);
        eventParams.put("shoot_way", publishContext.mobParams.shootWay);
        eventParams.put("enter_from", publishContext.mobParams.enterFrom);
        eventParams.put("content_type", CreativeInfoUtils.getCreativeType(publishContext.creativeInfo));
        eventParams.put("content_source", CreativeInfoUtils.getSourceType(publishContext.creativeInfo));
        Number picCount = publishContext.editPreviewInfo.getPicCount();
        if (picCount != null) {
            eventParams.put("pic_cnt", picCount.intValue());
        }
        return eventParams;
    }

    /**
     * The caller supplies the event name; to_status is "open" or "close", and ux_type is added
     * only when it is non-null.
     */
    public static final void reportToggleEvent(PublishContext publishContext, String event, boolean open, String uxType) {
        EventParams eventParams = new EventParams();
        eventParams.put("enter_from", publishContext.mobParams.enterFrom);
        eventParams.put("to_status", open ? "open" : "close");
        if (uxType != null) {
            eventParams.put("ux_type", uxType);
        }
        EventRecordLogger.sendEvent(event, eventParams.params);
    }

    public static final void reportPreviewClick(PublishContext publishContext) {
        EventParams eventParams = buildBaseParams(publishContext);
        EventRecordLogger.sendEvent("click_preview_entrance", eventParams.params);
    }

    public static final void reportCoverClick(PublishContext publishContext) {
        EventParams eventParams = buildBaseParams(publishContext);
        EventRecordLogger.sendEvent("click_cover_entrance", eventParams.params);
    }
}
