/*
 * Shared click handler that starts the pending nearby transfer if one is set. It then clears the
 * pending state in every case, which also dismisses any progress dialog.
 */
package app.feed;

import android.view.View;

public final class NearbyClickListener implements View.OnClickListener {
    public static final NearbyClickListener INSTANCE = new NearbyClickListener();

    @Override
    public final void onClick(View view) {
        view.getContext();
        Transfer transfer = NearbyPendingState.pendingAction;
        if (transfer != null) {
            transfer.start();
        }
        NearbyPendingState.reset();
    }
}
