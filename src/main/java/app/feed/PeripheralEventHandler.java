/*
 * Handles server-side GATT events. It logs the outcome of publishing the adapter's BWDL service
 * and opens a reverse client link to each device that connects to the server. It also decrypts
 * data written to the BWDL characteristic, delivering it at once for ready devices or queuing it
 * until GattEventHandler marks them ready.
 */
package app.feed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.sdk.bwdl.BWDLDevice;

import java.util.LinkedList;
import java.util.Queue;

import javax.crypto.Cipher;

public final class PeripheralEventHandler extends GattPeripheralListener {
    public BwdlGattAdapter adapter;
    public PeripheralEventHandler(BwdlGattAdapter bwdlGattAdapter) {
        this.adapter = bwdlGattAdapter;
    }

    @Override
    public final void onServiceAddFailed(int status, BluetoothGattService service) {
        // Compares by identity, so only the adapter's own service instance is logged.
        if (adapter.service == service) {
            LogFormat.formatLog("GattOriginal","BWDL service open fail: " + status);
        }
    }


    @Override
    public final void onConnectionStateChanged(final BluetoothDevice device, final int status, final int newState) {
        LogFormat.formatLog("GattOriginal","Peripheral: onConnectionStateChange");
        final LinkType linkType = LinkType.GATT;
        final BWDLDevice BWDLDevice = new BWDLDevice(linkType, device);
        if (newState == BluetoothProfile.STATE_CONNECTING) {
            adapter.notifyConnectionState(BWDLDevice, 3);
        } else if (newState == BluetoothProfile.STATE_CONNECTED) {
            if (!adapter.connectedDevices.contains(device)) {
                ConnectionHub.connectGatt(device);
                adapter.connectedDevices.add(device);
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Applies the same rule as the client handler: lost-link statuses keep the device's
            // state and other statuses clear it.
            if (BwdlGattAdapter.isConnectionLost(status)) {
                adapter.notifyConnectionState(BWDLDevice, 1);
            } else {
                adapter.connectedDevices.remove(device);
                adapter.pendingData.remove(device);
                adapter.readyDevices.remove(device);
                adapter.notifyConnectionState(BWDLDevice, 2);
            }
        }
    }

    /**
     * Uses the adapter's key and the same transformation string as write(), so payloads encrypted
     * by another adapter built the same way decrypt here.
     */
    @Override
    public final void onCharacteristicWriteRequest(BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] value) {
        LogFormat.formatLog("GattOriginal","Peripheral: onDataReceive");
        if (!characteristic.getUuid().equals(BwdlUuids.secondaryUuid.getUuid())) {
            LogFormat.formatLog("GattOriginal","Not BWDL related UUID, ignore");
            return;
        }
        byte[] bArr2;
        try {
            // 解密
            Cipher cipher = Cipher.getInstance("AES"); // 加密算法
            cipher.init(Cipher.DECRYPT_MODE, adapter.key); // 使用同一个秘钥解密
            bArr2 = cipher.doFinal(value);
        } catch (Exception e) {
            // A payload that fails to decrypt is dropped with only a log line, and nothing reaches
            // the listeners.
            LogFormat.formatLog("GattOriginal","Peripheral: decrypt failed, ignore: " + e);
            return;
        }
        if (adapter.readyDevices.contains(device)) {
            // 如果链接成功直接发送数据，否则先缓存数据
            final LinkType linkType = LinkType.GATT;
            final BWDLDevice BWDLDevice = new BWDLDevice(linkType, device);
            adapter.notifyDataReceived(BWDLDevice, bArr2);
        } else {
            // Queues per device in FIFO order; put() stores a new queue and re-stores an existing
            // one unchanged. For example, two writes that arrive before discovery leave a two-item
            // queue, which onServicesDiscovered later delivers in the same order.
            synchronized (adapter.pendingData) {
                Queue<byte[]> convertQueue;
                if (adapter.pendingData.containsKey(device)) {
                    convertQueue = adapter.pendingData.get(device);
                } else {
                    convertQueue = new LinkedList<byte[]>();
                }
                convertQueue.offer(bArr2);
                adapter.pendingData.put(device, convertQueue);
            }
        }
    }



    @Override
    public final void onServiceAdded(BluetoothGattService service) {
        if (adapter.service == service) {
            LogFormat.formatLog("GattOriginal","BWDL service open success");
        }
    }
}
