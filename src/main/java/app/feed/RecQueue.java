package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Prefetches the avatars of recommended big-card users one uri at a time. A uri whose bitmap came
 * back larger than 1x1 counts as loaded and is not queued again.
 */
public final class RecQueue {
    public final ArrayDeque<UrlModel> pendingModels = new ArrayDeque<>();
    public final Map<String, UrlModel> modelsByUri = new HashMap<>();
    /** Uris whose avatar loaded; ValidBitmapConsumer adds to it through items. */
    public final Set<String> loadedUris = new LinkedHashSet<>();
    public final Set<String> items = loadedUris;
    public boolean running;

    /** Hands every pending avatar to the image loader, in queue order, then stops running. */
    public final void processNext() {
        UrlModel model;
        while ((model = pendingModels.pollFirst()) != null) {
            String uri = model.getUri();
            if (uri == null || loadedUris.contains(uri)) {
                continue;
            }
            modelsByUri.remove(uri);
            ImageLoader.fetchBitmap(model, 0, 0, new ValidBitmapConsumer<>(this, uri));
        }
        running = false;
    }
}
