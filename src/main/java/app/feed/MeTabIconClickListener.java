/*
 * Shared click listener that opens, through SchemeRouter, the link of the first entrance of the
 * me-tab icon type.
 */
package app.feed;

import android.view.View;

import java.util.List;

public final class MeTabIconClickListener implements View.OnClickListener {
    public static final MeTabIconClickListener INSTANCE = new MeTabIconClickListener();

    @Override
    public final void onClick(View view) {
        EntranceManager manager = EntranceManager.INSTANCE;
        List<EntranceInfo> items = manager.getEntrancesByType(EntranceType.ENTRANCE_TYPE_ME_TAB_ICON);

        // With no list, or no first entry, the click does nothing.
        if (items == null) {
            return;
        }

        EntranceInfo target = CollectionReadUtils.firstOrNull(items);
        if (target == null) {
            return;
        }

        SchemeRouter router = SchemeRouter.INSTANCE;
        router.open(target.link);
    }
}
