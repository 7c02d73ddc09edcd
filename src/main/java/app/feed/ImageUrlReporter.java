package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class ImageUrlReporter {
    public static UrlModel reportUrl(UrlModel model, String bizType) {
        if (((Number)FrescoSettings.SETTING.getValue()).intValue() > FrescoSettings.SETTINGS_THRESHOLD && model != null) {
            UrlParamAppender.appendParam(model, ImageLoader.bizTag, bizType);
        }

        return model;
    }
}
