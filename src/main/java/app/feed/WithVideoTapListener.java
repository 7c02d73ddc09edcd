/*
 * Shared click handler, the same as WithVideoClickListener: it opens the free videos feed as
 * "with_video" with an empty map.
 */
package app.feed;

import kotlin.collections.MapsKt;

import android.view.View;

public final class WithVideoTapListener implements View.OnClickListener {
    public static final WithVideoTapListener INSTANCE = new WithVideoTapListener();

    @Override
    public final void onClick(View view) {
        String str = "with_video";
        NearbyNavigator.INSTANCE.openFreeVideosFeed(str, MapsKt.emptyMap());
    }
}
