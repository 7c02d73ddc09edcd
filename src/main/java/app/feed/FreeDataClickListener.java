package app.feed;

import android.view.View;

import java.util.Collections;

/** The free-data entry of a nearby-transfer detail page: opens the free videos of the For You feed. */
public final class FreeDataClickListener implements View.OnClickListener {
    public static final FreeDataClickListener INSTANCE = new FreeDataClickListener();

    private FreeDataClickListener() {
    }

    @Override
    public void onClick(View view) {
        NearbyNavigator.openFreeVideosFeed("nearby_transfer", Collections.emptyMap());
    }
}
