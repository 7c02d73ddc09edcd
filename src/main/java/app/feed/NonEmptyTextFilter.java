/*
 * Passes only offline items whose awemeId is neither null nor empty, at priority 2.
 */
package app.feed;

public final class NonEmptyTextFilter implements TaskFilter {
    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean accepts(OfflineAwemeItem offlineAwemeItem) {
        return offlineAwemeItem.awemeId != null && offlineAwemeItem.awemeId.length() != 0;
    }
}
