/*
 * Share-menu action whose click submits a callable built from enterFrom to the app-log executor,
 * starts nearby pairing when allowed, and marks "has_use_new_feature" in the transfer helper's
 * preferences when a helper exists. It then stops offline mode.
 */
package app.feed;

import Y.ACallableS0S1000000_1;

import android.view.View;

public final class FeatureTipAction extends AwemeOptionAction {
    public FeatureTipAction(ShareMenuBuilder builder) {
        super(builder);
    }

    @Override
    public final void handleClick(View view) {
        String str = this.enterFrom;
        ACallableS0S1000000_1 callable = new ACallableS0S1000000_1(str, 15);
        TaskExecutor.execute(callable, AppLogEventTracker.getExecutor(), null);
        NearbyNavigator.startPairingIfAllowed(view.getContext(), this.enterFrom);
        UserInfo settings = NearbyTransferUtils.getTransferHelper();
        if (settings != null) {
            settings.preferences.setParam("has_use_new_feature", Boolean.valueOf(true));
        }
        TransferServiceProxy.INSTANCE.stopOfflineMode();
    }
}
