package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import java.util.Map;

/** The params every publish-flow event carries: how the shoot began and which creation it is. */
public final class CommonPublishParamsHelper {
    private CommonPublishParamsHelper() {
    }

    /** Adds the publish context's shoot and creation params, then any extra params given. */
    public static void appendCommonParams(PublishContext context, Map<String, String> extra, EventParams params) {
        AnalyticsEvents.addShootParams(params, context.mobParams);
        AnalyticsEvents.addCreativeParams(params, context.creativeInfo);
        params.put("content_source", CreativeInfoUtils.getSourceType(context.creativeInfo));
        params.put("content_type", CreativeInfoUtils.getCreativeType(context.creativeInfo));
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
