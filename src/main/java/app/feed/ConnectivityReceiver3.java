/*
 * On any broadcast this receiver may start the local push check, and it forwards only
 * connectivity-change intents to the callback given at construction.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectivityReceiver3 extends BroadcastReceiver {
    public Function1<Intent, Unit> callback;

    @SuppressWarnings("unchecked")
    public ConnectivityReceiver3(Function1<? super Intent, Unit> callback) {
        this.callback = (Function1<Intent, Unit>) callback;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // The check starts only in the main process while the audio session is active and not yet
        // reported, whatever the intent's action.
        if (MainProcessUtils.isMainProcess(AppEnvironmentHolder.application) && AudioSessionState.isActive() && !AudioSessionState.reported) {
            LocalPushCheckScheduler.startCheck();
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            this.callback.invoke(intent);
        }
    }
}
