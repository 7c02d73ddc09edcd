/*
 * Holds four final references to lists of PublishBehaviorAnalyzer: drafts, pending, uploading and
 * published. equals, hashCode and toString all work on the lists in that order.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class PublishGroup {
    public final List<PublishBehaviorAnalyzer> drafts;
    public final List<PublishBehaviorAnalyzer> pending;
    public final List<PublishBehaviorAnalyzer> published;
    public final List<PublishBehaviorAnalyzer> uploading;

    /**
     * The parameters put uploading before published, which differs from the field declarations;
     * callers must pass the lists in parameter order.
     */
    public PublishGroup(List<PublishBehaviorAnalyzer> drafts, List<PublishBehaviorAnalyzer> pending, List<PublishBehaviorAnalyzer> uploading, List<PublishBehaviorAnalyzer> published) {
        this.drafts = drafts;
        this.pending = pending;
        this.uploading = uploading;
        this.published = published;
    }

    /**
     * Same order as the constructor parameters; equals, hashCode and toString all read this array.
     */
    private Object[] toValues() {
        return new Object[] {this.drafts, this.pending, this.uploading, this.published};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishGroup)) {
            return false;
        }
        return StringFormatter.arrayEquals(((PublishGroup) obj).toValues(), toValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toValues());
    }

    @Override
    public final String toString() {
        // Prints the four lists in toValues order after a fixed label.
        return StringFormatter.format2("PublishBaseStrategy$Publishes:%s,%s,%s,%s", toValues());
    }
}
