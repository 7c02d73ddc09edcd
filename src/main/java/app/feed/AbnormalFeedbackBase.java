package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * A behaviour feedback of one scene: getScene names it, buildReport writes its report (empty when
 * there is nothing to say). group hands over the items looked at, in three lists (pending drafts,
 * items uploading, published works).
 */
public abstract class AbnormalFeedbackBase {

    public abstract String getScene();

    public abstract String buildReport();

    /** The three lists; nothing in this project supplies drafts or works, so each is empty. */
    public Groups group() {
        return new Groups(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    /**
     * The items of items narrowed by the other list: as many of the first ones as other holds.
     */
    public List<Item> merge(List<Item> items, List<Item> other) {
        return CollectionReadUtils.take(items, other.size());
    }

    /** One item looked at, with the outcome of its upload. */
    public static class Item {
        public Object result;
    }

    public static class Groups {
        public final List<Item> pending;
        public final List<Item> uploading;
        public final List<Item> published;

        public Groups(List<Item> pending, List<Item> uploading, List<Item> published) {
            this.pending = pending;
            this.uploading = uploading;
            this.published = published;
        }
    }
}
