package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.List;

/**
 * Loads an image for a business scene: the first of the model and its fallbacks that carries any
 * URL, tagged with the scene for reporting, into the named image cache when one is given.
 */
public final class ImageLoaderHelper {
    private ImageLoaderHelper() {
    }

    public static void loadImage(String bizTag, CustomViewBase view, UrlModel model, List<UrlModel> fallbacks) {
        loadImage(bizTag, view, model, fallbacks, null);
    }

    public static void loadImage(String bizTag, CustomViewBase view, UrlModel model, List<UrlModel> fallbacks, String cacheName) {
        UrlModel chosen = hasUrls(model) ? model : null;
        if (chosen == null && fallbacks != null) {
            for (UrlModel fallback : fallbacks) {
                if (hasUrls(fallback)) {
                    chosen = fallback;
                    break;
                }
            }
        }
        if (chosen == null) {
            return;
        }
        ImageLoader.loadWithTag(view, ImageUrlReporter.reportUrl(chosen, bizTag), cacheName);
    }

    private static boolean hasUrls(UrlModel model) {
        return model != null && model.urlList != null && !model.urlList.isEmpty();
    }
}
