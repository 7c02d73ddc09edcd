package app.feed;

import android.view.View;

/**
 * The retry button of an empty nearby-transfer detail page: nothing was received, so pairing is
 * started again.
 */
public final class NearbyRetryClickListener implements View.OnClickListener {
    public static final NearbyRetryClickListener INSTANCE = new NearbyRetryClickListener();

    private NearbyRetryClickListener() {
    }

    @Override
    public void onClick(View view) {
        NearbyNavigator.startPairingIfAllowed(view.getContext(), "nearby_transfer");
    }
}
