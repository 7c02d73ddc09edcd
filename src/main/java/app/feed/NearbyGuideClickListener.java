package app.feed;

import android.view.View;

/**
 * The pairing guide of a nearby-transfer detail page: starts pairing with another device (the scan
 * page or the pairing panel, as NearbyNavigator allows).
 */
public final class NearbyGuideClickListener implements View.OnClickListener {
    public static final NearbyGuideClickListener INSTANCE = new NearbyGuideClickListener();

    private NearbyGuideClickListener() {
    }

    @Override
    public void onClick(View view) {
        NearbyNavigator.startPairingIfAllowed(view.getContext(), "nearby_transfer");
    }
}
