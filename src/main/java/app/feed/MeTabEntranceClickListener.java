/*
 * When the view is clicked, this opens the link of the first "me" tab icon entrance through
 * SchemeRouter. It does nothing if no list or no first entry exists.
 */
package app.feed;

import android.view.View;

import java.util.List;

public final class MeTabEntranceClickListener implements View.OnClickListener {
    public static final MeTabEntranceClickListener INSTANCE = new MeTabEntranceClickListener();

    @Override
    public final void onClick(View view) {
        // The list can be null when no entrances of this type are stored.
        List entrancesByType = EntranceStore.INSTANCE.getEntrancesByType(EntranceType.ENTRANCE_TYPE_ME_TAB_ICON);
        if (entrancesByType != null) {
            EntranceInfo entranceInfo = (EntranceInfo) CollectionReadUtils.first(entrancesByType);
            if (entranceInfo != null) {
                SchemeRouter.instance.open(entranceInfo.link);
            }
        }
    }
}
