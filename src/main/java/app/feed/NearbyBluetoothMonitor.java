/*
 * Keeps nearby advertising in step with Bluetooth. The constructor registers a receiver for
 * adapter state changes, guarded by the Bluetooth permission, sets up an observer and submits a
 * background task. startAdvertising and stopNearbyP2p share the static started flag and
 * advertising data on NearbyP2pManager, which tell whether advertising is running and with what
 * data.
 */
package app.feed;

import lambdas.NearbyAdvertisingCallable;
import Y.ChangeObserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager;

public final class NearbyBluetoothMonitor {
    public final UserInfo store;
    public final BluetoothStateReceiver receiver;
    public final ChangeListener<Boolean> enabled;

    public NearbyBluetoothMonitor(UserInfo store) {
        this.store = store;
        this.receiver = new BluetoothStateReceiver(this);

        registerReceiverSafely(AppContextHolder.application, this.receiver,
                new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"),
                "android.permission.BLUETOOTH");

        this.enabled = new ChangeObserver(this, 401);

        TaskExecutor.submit(new NearbyAdvertisingCallable(this, 138), TaskExecutor.defaultExecutor, null);
    }

    public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission) {
        try {
            return context.registerReceiver(receiver, filter, permission, null);
        } catch (Exception e) {
            // If registration fails and the crash workaround is off, the exception propagates;
            // otherwise registration is retried through the workaround.
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            }
            return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter, permission, null);
        }
    }

    public static void stopNearbyP2p() {
        // Stopping is skipped when no P2P manager is available, which leaves the static state as
        // it is.
        if (NearbyTransferUtils.getP2pManager() != null) {
            NearbyP2pManager inst = NearbyP2pManager.getInstance();
            inst.stop();
            NearbyP2pManager.started = false;
            NearbyP2pManager.advertisingData = null;
        }
    }

    /**
     * Re-checks what advertising needs: with every nearby permission held and Bluetooth on it
     * advertises, otherwise nearby P2P is stopped.
     */
    public final void check() {
        if (UserInfo.hasAllPermissions() && BluetoothSupport.isEnabled()) {
            startAdvertising();
        } else {
            stopNearbyP2p();
        }
    }

    public final Boolean startAdvertising() {
        if (NearbyTransferUtils.getP2pManager() == null) {
            return false;
        }

        // Returns null without advertising again when advertising already runs with version 1
        // data, which is what this method creates; a started flag without data does not count as
        // running.
        if (NearbyP2pManager.started) {
            AdvertisingData data = NearbyP2pManager.advertisingData;
            if (data != null) {
                if (data.version == 1) {
                    return null;
                }
            }
        }

        String name = this.store.uid;
        // Mask 9 sets advertiseMode and power to 1, so the advertised data is (1, 1, uid, 1).
        AdvertisingData newData = new AdvertisingData(0, 1, name, 0, 9);

        // If initialization fails, the method returns false and the static state is left
        // untouched.
        boolean result = NearbyP2pManager.ensureInitialized();
        boolean started = false;

        if (result) {
            try {
                NearbyP2pManager inst = NearbyP2pManager.getInstance();
                started = inst.advertise(newData);
            } catch (Throwable ignored) {
                started = false;
            }

            NearbyP2pManager.started = started;
            if (started) {
                NearbyP2pManager.advertisingData = newData;
            }
            // The Boolean result is true when advertising is now running, false when it is not,
            // and null when it was already running.
            result = NearbyP2pManager.started;
        }

        return result;
    }
}
