package app.feed;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.Collection;

/**
 * Prepares a fetched feed page before the view model receives it: like the other feed fetches
 * (the preload callables and the cache fetch), the response's request id is copied onto its
 * items. A page without items is left as it is.
 */
public final class FeedItemProcessor {
    private FeedItemProcessor() {
    }

    public static void process(FeedItemList list) {
        Collection items = list.getItems();
        if (items != null && !items.isEmpty()) {
            RequestIdPropagator.propagateRequestId(list);
        }
    }
}
