/*
 * Uses the same lookup as MeTabEntranceClickListener. On click, it routes to the first "me" tab
 * icon entrance's link and does nothing when none exists.
 */
package app.feed;

import android.view.View;

import java.util.List;

public final class MeTabIconLinkClickListener implements View.OnClickListener {
    public static final MeTabIconLinkClickListener INSTANCE = new MeTabIconLinkClickListener();

    @Override
    public final void onClick(View view) {
        // A null list or a missing first entry both end the click silently.
        List entrancesByType = EntranceStore.INSTANCE.getEntrancesByType(EntranceType.ENTRANCE_TYPE_ME_TAB_ICON);
        if (entrancesByType != null) {
            EntranceInfo entranceInfo = (EntranceInfo) CollectionReadUtils.first(entrancesByType);
            if (entranceInfo != null) {
                SchemeRouter.instance.open(entranceInfo.link);
            }
        }
    }
}
