/*
 * Handles the nearby discovery switch: it saves the choice, starts or stops P2P through the
 * fragment's view model, refreshes the button and logs the change twice.
 */
package app.feed;

import android.content.Context;
import android.widget.CompoundButton;

public final class NearbySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public NearbyPairFragment owner;

    public NearbySwitchListener(NearbyPairFragment nearbyPairFragment) {
        this.owner = nearbyPairFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NearbyTransferViewModel viewModel = this.owner.getViewModel();
        Context context = compoundButton.getContext();
        UserInfo userInfo = viewModel.p2pTracker.sessionSource;
        if (userInfo != null) {
            // The choice is saved only when a session source exists; P2P still starts or stops
            // without one.
            userInfo.keva.storeBoolean("enable_nearby_discovering", isChecked);
        }
        if (isChecked) {
            viewModel.startP2p(context);
            NearbyQrcodePage nearbyQrcodePage = viewModel.sessionRepo;
            if (nearbyQrcodePage != null) {
                nearbyQrcodePage.refresh();
            }
        } else {
            viewModel.stopP2p();
            // Nearby P2P is also stopped through the Bluetooth monitor, but only when a session
            // repository is present.
            if (viewModel.sessionRepo != null) {
                NearbyBluetoothMonitor.stopNearbyP2p();
            }
        }
        viewModel.updateButtonState();
        NearbyStatusUtils.sendPairFlag("nearby_connect", "nearby_discovered", isChecked);
        // Success is always reported as true for the toggle.
        NearbyStatusUtils.sendSwitchStatus("nearby_discovered", isChecked, true);
    }
}
