/*
 * On any broadcast this may first start the local push check. Once 15 seconds have passed since
 * the receiver was built, a connectivity-change broadcast re-initializes ManagerProxy with
 * FetchTrigger.NETWORK_CHANGE.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class NetworkChangeReceiver extends BroadcastReceiver {
  public final long createdTime = SystemClock.elapsedRealtime();

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Runs before the 15-second check, so it still happens for broadcasts that are ignored below.
    // It needs the feature gate on, an active audio session and AudioSessionState.running set to
    // false.
    if (FeatureGate.isEnabled(AppEnvironmentHolder.application)) {
      if (AudioSessionState.isActive() && !AudioSessionState.running) {
        LocalPushCheckScheduler.startCheck();
      }
    }
    // Ignore broadcasts during the first 15 seconds after this receiver was created
    if (SystemClock.elapsedRealtime() - createdTime < 15000L) {
      return;
    }
    // Reached only 15,000 ms or more after construction. Example: for a receiver created at 10,000
    // ms elapsed, a broadcast at 20,000 ms returns above, while one at 26,000 ms gets here.
    // Putting the constant first in equals keeps a null action from throwing.
    final String action = intent.getAction();
    if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
      ManagerProxy.INSTANCE.init(context, FetchTrigger.NETWORK_CHANGE);
    }
  }
}
