/*
 * Handles SIM-state and default-data-subscription broadcasts the way NetworkChangeReceiver handles
 * connectivity ones. A possible local push check comes first. After a 15-second grace period from
 * construction, ManagerProxy is re-initialized with FetchTrigger.SIM_CHANGE.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class SimStateReceiver extends BroadcastReceiver {
  public final long createdTime = SystemClock.elapsedRealtime();

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Unlike NetworkChangeReceiver, this step is gated on FeatureGate.isMainProcess. It runs
    // before the grace check, so broadcasts that are ignored still reach it.
    if (FeatureGate.isMainProcess(AppEnvironmentHolder.application)) {
      if (AudioSessionState.isActive() && !AudioSessionState.running) {
        LocalPushCheckScheduler.startCheck();
      }
    }
    // Ignore broadcasts during the first 15 seconds after this receiver was created
    if (SystemClock.elapsedRealtime() - createdTime < 15000L) {
      return;
    }
    final String action = intent.getAction();
    // A null action becomes "" for the first comparison, and the second equals with a null
    // argument is false, so a null action never triggers init.
    if ("android.intent.action.SIM_STATE_CHANGED".equals(action != null ? action : "")
        || "android.intent.action.ACTION_DEFAULT_DATA_SUBSCRIPTION_CHANGED".equals(action)) {
      ManagerProxy.INSTANCE.init(context, FetchTrigger.SIM_CHANGE);
    }
  }
}
