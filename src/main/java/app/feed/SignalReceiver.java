package app.feed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Waits for the Bluetooth adapter to settle on or off after an enable request, then runs the
 * finishing runnable its holder carries at that moment.
 */
public final class SignalReceiver extends BroadcastReceiver {
    public final ObjectRef4<Runnable> finish;

    public SignalReceiver(ObjectRef4<Runnable> finish) {
        this.finish = finish;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
            finish.element.run();
        }
    }
}
