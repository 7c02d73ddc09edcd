/*
 * Shared click handler that opens the free videos feed with enter-from "with_video" and no extra
 * params.
 */
package app.feed;

import kotlin.collections.MapsKt;

import android.view.View;

public final class WithVideoClickListener implements View.OnClickListener {
    public static final WithVideoClickListener INSTANCE = new WithVideoClickListener();

    @Override
    public final void onClick(View view) {
        String enterFrom = "with_video";
        NearbyNavigator.INSTANCE.openFreeVideosFeed(enterFrom, MapsKt.emptyMap());
    }
}
