/*
 * Passes an item only when both awemeId and sourceType are non-empty and the ID list split from
 * the stored string for that source type contains the awemeId.
 */
package app.feed;

import java.util.List;

public final class TagMatchFilter implements TaskFilter {
    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean accepts(OfflineAwemeItem offlineAwemeItem) {
        String awemeId = offlineAwemeItem.awemeId;
        String sourceType = offlineAwemeItem.sourceType;
        if (awemeId != null && awemeId.length() != 0) {
            if (sourceType == null || sourceType.length() == 0) {
                return false;
            }

            List<String> idsList = StringListUtils.split(OfflineAidStore.loadAidsJson(sourceType));
            return idsList.contains(awemeId);
        }

        return false;
    }
}
