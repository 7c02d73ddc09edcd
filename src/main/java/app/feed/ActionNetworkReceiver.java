package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

/** Runs its action on every broadcast it receives (the IM network receiver). */
public final class ActionNetworkReceiver extends BroadcastReceiver {
    private final Function0<?> action;

    public ActionNetworkReceiver(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        action.invoke();
    }
}
