/*
 * Ignores the clicked view and opens the free-videos feed with the "with_video" tag and an empty
 * map.
 */
package app.feed;

import android.view.View;

public final class NearbyWithVideoClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final NearbyWithVideoClickListener INSTANCE = new NearbyWithVideoClickListener();

    @Override
    public final void onClick(View view) {
        NearbyNavigator.openFreeVideosFeed("with_video", EmptyMap.EMPTY);
    }
}
