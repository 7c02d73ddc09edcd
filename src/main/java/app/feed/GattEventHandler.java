/*
 * Handles client-side GATT events for the adapter. It marks a device ready once its services
 * include the BWDL primary service and flushes any data queued for it. It also tracks lost or
 * ended links and turns characteristic write results into write-complete notifications.
 */
package app.feed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.sdk.bwdl.BWDLDevice;

import java.util.Iterator;
import java.util.Queue;

public final class GattEventHandler extends GattCentralListener {
    public BwdlGattAdapter adapter;
    public GattEventHandler(BwdlGattAdapter bwdlGattAdapter) {
        this.adapter = bwdlGattAdapter;
    }

    /**
     * Any status other than success is ignored, which leaves the device not ready and its received
     * data still queued.
     */
    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        LogFormat.formatLog("GattOriginal","onServiceDiscovered");
        if (status == BluetoothGatt.GATT_SUCCESS) {
            boolean contain = false;
            for(BluetoothGattService gattService: gatt.getServices()){
                if (gattService.getUuid().equals(BwdlUuids.primaryUuid.getUuid())) {
                    contain =true;
                    break;
                }
            }
            // A device without the BWDL service is never marked ready, so its incoming data keeps
            // collecting in pendingData.
            if (!contain) {
                LogFormat.formatLog("GattOriginal","No contain BWDL service");
                return;
            }
            LinkType linkType = LinkType.GATT;
            BWDLDevice BWDLDevice = new BWDLDevice(linkType, gatt.getDevice());
            adapter.notifyConnectionState(BWDLDevice, 4);
            adapter.readyDevices.add(gatt.getDevice());
            BluetoothDevice device = gatt.getDevice();
            // Locks the same map that PeripheralEventHandler locks while queuing. The loop hands
            // each queued payload to listeners oldest first and removes it after delivery, then
            // drops the empty queue.
            synchronized (adapter.pendingData) {
                if (adapter.pendingData.containsKey(device)) {
                    LogFormat.formatLog("GattOriginal","sendCacheDataToUpper");
                    LinkType linkType1 = LinkType.GATT;
                    BwdlGattAdapter adFeed = adapter;
                    BWDLDevice BWDLDevice1 = new BWDLDevice(linkType1, device);
                    Queue<byte[]> queue = adapter.pendingData.get(device);
                    for (Iterator<byte[]> it = queue.iterator(); it.hasNext(); it.remove()) {
                        byte[] bArr = it.next();
                        adFeed.notifyDataReceived(BWDLDevice1, bArr);
                    }
                    adapter.pendingData.remove(device);
                }
            }
            return;
        }
    }

    /**
     * Only the connecting and disconnected states are handled; readiness comes from service
     * discovery, not from the connected state.
     */
    @Override
    public final void onConnectionStateChanged(BluetoothGatt gatt, int status, int newState) {
        LogFormat.formatLog("GattOriginal","Central：onConnectionStateChange:" + status);
        final LinkType linkType = LinkType.GATT;
        final BWDLDevice device = new BWDLDevice(linkType, gatt.getDevice());
        if (newState == BluetoothProfile.STATE_CONNECTING) {
            adapter.notifyConnectionState(device, 3);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // A status accepted by isConnectionLost keeps the device's lists and queue for a later
            // reconnect, while any other disconnect status forgets them.
            if (BwdlGattAdapter.isConnectionLost(status)) {
                adapter.notifyConnectionState(device, 1);
            } else {
                adapter.connectedDevices.remove(gatt.getDevice());
                adapter.pendingData.remove(gatt.getDevice());
                adapter.readyDevices.remove(gatt.getDevice());
                adapter.notifyConnectionState(device, 2);
            }
        }
    }



    /**
     * Writes to other characteristics are not reported. Success becomes 1 and any failure becomes
     * 2.
     */
    @Override
    public final void onCharacteristicWritten(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        LogFormat.formatLog("GattOriginal","onCharacteristicWrite");
        if (!characteristic.getUuid().equals(BwdlUuids.secondaryUuid.getUuid())) {
            LogFormat.formatLog("GattOriginal","Not BWDL related UUID, ignore");
            return;
        }
        final LinkType linkType = LinkType.GATT;
        final BWDLDevice device = new BWDLDevice(linkType, gatt.getDevice());
        if (status == BluetoothGatt.GATT_SUCCESS) {
            adapter.notifyWriteComplete(device, 1);
        } else {
            adapter.notifyWriteComplete(device, 2);
        }
    }
}
