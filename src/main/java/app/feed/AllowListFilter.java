/*
 * Task filter that passes an offline item only when its awemeId is in the list given at
 * construction; with a null list it rejects every item.
 */
package app.feed;

import java.util.List;

public final class AllowListFilter implements TaskFilter {
    public final List<String> allowed;

    public AllowListFilter(List<String> allowedList) {
        this.allowed = allowedList;
    }

    @Override
    public final int getPriority() {
        return 11;
    }

    @Override
    public final boolean accepts(OfflineAwemeItem offlineAwemeItem) {
        return this.allowed != null && CollectionReadUtils.contains((Iterable<? extends String>) this.allowed, offlineAwemeItem.awemeId);
    }
}
