/*
 * Listens for Bluetooth bond-state broadcasts and reports bonding changes of LE devices to its
 * BwdlGattAdapter. Each change is wrapped in a GATT-typed BWDLDevice and sent as a numeric state.
 * Broadcasts with no change, no device, or a non-LE device are dropped.
 */
package app.feed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sdk.bwdl.BWDLDevice;

public final class BondStateReceiver extends BroadcastReceiver {
    public BwdlGattAdapter listener;

    public BondStateReceiver(BwdlGattAdapter bwdlGattAdapter) {
        this.listener = bwdlGattAdapter;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The local-push check every receiver runs first, as in BWDLReceiver.
        if (FeatureGate.isEnabled(AppGlobals.application) && AudioSessionState.isActive() && !AudioSessionState.paused) {
            LocalPushCheckScheduler.startCheck();
        }
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(intent.getAction())) {
            BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            // A missing extra defaults to 10 (BOND_NONE). If both extras are absent the two values
            // match, so the broadcast is ignored.
            int intExtra = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", 10);
            int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", 10);
            if (intExtra == intExtra2 || bluetoothDevice == null) {
                return;
            }
            // Type 2 is BluetoothDevice.DEVICE_TYPE_LE, so classic and dual-mode devices are
            // skipped.
            if (bluetoothDevice.getType() == 2) {
                BWDLDevice bWDLDevice = new BWDLDevice(LinkType.GATT, bluetoothDevice);
                // Maps the new bond state to a code: 12 (BOND_BONDED) becomes 6 and 10 (BOND_NONE)
                // becomes 7. Any other value, such as 11 (BOND_BONDING), becomes 5.
                if (intExtra2 == 12) {
                    this.listener.notifyBondState(bWDLDevice, 6);
                } else if (intExtra2 == 10) {
                    this.listener.notifyBondState(bWDLDevice, 7);
                } else {
                    this.listener.notifyBondState(bWDLDevice, 5);
                }
            }
        }
    }
}
