/*
 * Bridges a BWDL device layer onto Bluetooth GATT, acting as both client and server through the
 * shared ConnectionHub. Outgoing bytes go through write(), which encrypts them with an AES key
 * derived once in the constructor and writes them to the remote's BWDL characteristic. Incoming
 * bytes arrive at PeripheralEventHandler, are decrypted with the same key, and reach listeners
 * through the notify methods. The two event handlers share the adapter's device lists and
 * pending-data map: a device becomes ready once its services are discovered, and data received
 * before that is queued and flushed then. close() detaches the handlers and clears the shared
 * state, so the next getInstance() builds a fresh adapter.
 */
package app.feed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.ParcelUuid;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.sdk.bwdl.BWDLDevice;

import java.lang.reflect.InvocationTargetException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class BwdlGattAdapter implements BwdlTransport {
    /**
     * Set by getInstance() and reset to null by close(); volatile so the double-checked lock in
     * getInstance() never hands out a half-built adapter.
     */
    public static volatile BwdlGattAdapter instance;
    /**
     * Listener per remote device, keyed by the BluetoothDevice from BWDLDevice.target; filled by
     * connect() and consulted before the global listeners on every notify call.
     */
    public final ConcurrentMap<BluetoothDevice, BwdlListener> listenersByDevice;
    public List<BwdlListener> listeners;
    /**
     * Devices that already have, or are getting, a client GATT link; PeripheralEventHandler checks
     * it so that an incoming server connection opens at most one reverse link per device.
     */
    public List<BluetoothDevice> connectedDevices;
    /**
     * Decrypted payloads received before the device is ready, in arrival order; guarded by
     * synchronizing on the map itself so that queuing and flushing do not interleave.
     */
    public final ConcurrentMap<BluetoothDevice, Queue<byte[]>> pendingData;
    /**
     * Devices whose discovered services include the BWDL primary service; only these get received
     * data delivered at once.
     */
    public List<BluetoothDevice> readyDevices;
    public ConnectionHub manager;
    public GattCentralListener gattCallback;
    public GattPeripheralListener peripheralCallback;
    public BroadcastReceiver bondStateReceiver;
    /**
     * Derived once in the constructor; write() encrypts and PeripheralEventHandler decrypts with
     * it, so both ends must derive the same bytes.
     */
    public SecretKey key;
    /**
     * Local BWDL service that isSupported() publishes to the GATT server; the peripheral callbacks
     * compare against this exact instance.
     */
    public BluetoothGattService service;
    public Context context;
    /**
     * The first caller's context is kept; later calls return the same adapter and ignore their
     * argument until close() resets the instance.
     */
    public static BwdlGattAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized (BwdlGattAdapter.class) {
                if (instance == null) {
                    instance = new BwdlGattAdapter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Building the adapter has side effects: it installs both handlers as the hub's callbacks and
     * registers the bond-state receiver, so close() must run to undo them.
     */
    public BwdlGattAdapter(Context context) {
        this.listenersByDevice = new ConcurrentHashMap();
        this.listeners = new CopyOnWriteArrayList();
        this.connectedDevices = new CopyOnWriteArrayList();
        this.pendingData = new ConcurrentHashMap();
        this.readyDevices = new CopyOnWriteArrayList<>();
        this.gattCallback = new GattEventHandler(this);
        this.peripheralCallback = new PeripheralEventHandler(this);
        this.bondStateReceiver = new BondStateReceiver(this);
        this.context = context;
        this.manager =ConnectionHub.getInstance(context);
        UUID serviceUUID = BwdlUuids.primaryUuid.getUuid();
        BluetoothGattService service = new BluetoothGattService(serviceUUID, 0);
        UUID charUUID = BwdlUuids.secondaryUuid.getUuid();
        // The local characteristic only accepts writes; remotes push data here and it surfaces in
        // PeripheralEventHandler.onCharacteristicWriteRequest.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(charUUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(characteristic);
        this.service = service;

        // Replaces whatever callbacks the hub held before; close() later checks that these exact
        // objects are still installed.
        ConnectionHub.setBluetoothCallback(this.gattCallback);
        ConnectionHub.setP2pCallback(this.peripheralCallback);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Bond-state broadcasts go to BondStateReceiver; close() unregisters this same receiver.
        registerReceiverSafely(context, this.bondStateReceiver, intentFilter);

        // PBKDF2 with HMAC-SHA256, 1000 iterations and 128-bit output; the raw bytes are then
        // wrapped as an AES key. A missing algorithm or a bad spec aborts construction with a
        // RuntimeException.
        try {
            byte[] salt = {0, 0, 0, 0, 0}; // 盐值
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256"); // 加密算法，密钥生长规则
            PBEKeySpec spec = new PBEKeySpec("SEED_PLACEHOLDER".toCharArray(), salt, 1000, 128); // 密钥参数
            // 生产密钥规则
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            key = new SecretKeySpec(keyBytes, "AES"); // 采用AES算法生产key
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new RuntimeException(e);
        }

    }
    /**
     * A null listener is ignored, but duplicates are not, so registering the same listener twice
     * delivers each event to it twice.
     */
    @Override
    public final void registerListener(BwdlListener listener) {
        LogFormat.formatLog("GattOriginal","setBWDLAdapterEventListener");
        synchronized (this.listeners) {
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Every notify method delivers in this order: the device's own listener first, then each
     * global listener. A listener registered both ways receives the event twice. Lookup uses
     * device.target, so it must equal the BluetoothDevice given to connect().
     */
    public final void notifyConnectionState(final BWDLDevice device, final int state) {
        LogFormat.formatLog("GattOriginal","sendConnectionStateToUpper");
        synchronized (listenersByDevice) {
            if (listenersByDevice.containsKey(device.target)) {
                listenersByDevice.get(device.target).onConnectionStateChanged(device, state);
            }
        }
        synchronized (listeners) {
            for (BwdlListener listener : listeners) {
                if (listener != null) {
                    listener.onConnectionStateChanged(device, state);
                }
            }
        }
    }

    /**
     * Only records the per-device listener and opens no link. The target must be a BluetoothDevice
     * or the cast throws ClassCastException; a null listener leaves any earlier one in place.
     */
    @Override
    public final void connect(BWDLDevice device, BwdlListener listener) {
        LogFormat.formatLog("GattOriginal","setBWDLAdapterEventListener");
        synchronized (listenersByDevice) {
            if (listener != null) {
                listenersByDevice.put((BluetoothDevice) device.target, listener);
            }
        }
    }

    /**
     * Does nothing for a null device or a non-Bluetooth target. The write needs an existing client
     * link in the hub's gattConnections, made by isBonded() or by PeripheralEventHandler after an
     * incoming connection. Its outcome is only logged here and is reported later through
     * GattEventHandler.onCharacteristicWritten.
     */
    @Override
    public final void write(BWDLDevice device, byte[] value) {

        if (device != null) {
            if(device.target instanceof BluetoothDevice) {
                boolean result = false;
                BluetoothDevice remoteDevice = (BluetoothDevice) device.target;
                byte[] encryptData;
                try{
                    // 加密
                    Cipher cipher = Cipher.getInstance("AES"); // 加密算法
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                    encryptData = cipher.doFinal(value);
                } catch (Exception e) {
                    // Encryption failures propagate as unchecked exceptions instead of skipping
                    // the write.
                    throw new RuntimeException(e);
                }

                ParcelUuid parcelUuid = BwdlUuids.secondaryUuid;
                GattCentral gattCentral = ConnectionHub.bluetooth;
                if (gattCentral != null) {
                    BluetoothGatt gatt = gattCentral.gattConnections.get(remoteDevice);
                    if (gatt != null && parcelUuid != null) {
                        // Only the first service holding the characteristic is tried.
                        for (BluetoothGattService service : gatt.getServices()) {
                            BluetoothGattCharacteristic characteristic = service.getCharacteristic(parcelUuid.getUuid());
                            if (characteristic != null) {
                                int properties = characteristic.getProperties();
                                // 8 is BluetoothGattCharacteristic.PROPERTY_WRITE, so a
                                // characteristic lacking it ends the search without a write and
                                // result stays false.
                                if ((properties & 8) > 0) {
                                    characteristic.setValue(encryptData);
                                    result = gatt.writeCharacteristic(characteristic);
                                }
                                break;
                            }
                        }
                    }
                }
                LogFormat.formatLog("GattOriginal","write result:" + result);
            }
        }
    }

    /**
     * Re-installs this adapter's callbacks, then adds the BWDL service to the hub's GATT server
     * when one exists; PeripheralEventHandler logs whether that add succeeded. Returns true in
     * every case.
     */
    @Override
    public final boolean isSupported() {
        if (manager != null) {
            ConnectionHub.setBluetoothCallback(this.gattCallback);
            ConnectionHub.setP2pCallback(this.peripheralCallback);
            BluetoothGattService[] services = {this.service};
            GattPeripheral peripheral = ConnectionHub.p2p;
            if (peripheral != null) {
                peripheral.addServices(services);
            }
            LogFormat.formatLog("GattOriginal", "openGattServer");
        }
        return true;
    }

    /**
     * Records the device before connecting so that a later incoming server connection from it does
     * not open a second link; returns whatever ConnectionHub.connectGatt reports.
     */
    @Override
    public final boolean isBonded(BWDLDevice device) {
        if (device != null) {
            if (device.target instanceof  BluetoothDevice){
                this.connectedDevices.add((BluetoothDevice) device.target);
                return ConnectionHub.connectGatt((BluetoothDevice) device.target);
            }
        }
        return false;
    }

    /**
     * Order matters here: each hub listener is first checked to still be this adapter's handler,
     * and an IllegalArgumentException there stops the method before anything else is released.
     * Because the first successful close() sets those listeners to null, a second close() on the
     * same adapter throws at that check.
     */
    @Override
    public final void close() {
        GattCentralListener centralListener = this.gattCallback;
        if (ConnectionHub.bluetooth != null) {
            GattCentral gattCentral = ConnectionHub.bluetooth;
            if (gattCentral.listener != centralListener) {
                throw new IllegalArgumentException("");
            }
            gattCentral.listener = null;
        }
        GattPeripheralListener peripheralListener = this.peripheralCallback;
        if (ConnectionHub.p2p != null) {
            GattPeripheral peripheral = ConnectionHub.p2p;
            if (peripheral.listener != peripheralListener) {
                throw new IllegalArgumentException("");
            }
            peripheral.listener = null;
        }
        this.context.unregisterReceiver(this.bondStateReceiver);
        this.listeners.clear();
        this.listenersByDevice.clear();
        this.pendingData.clear();
        this.readyDevices.clear();
        // Clears and closes the GATT server, then empties the hub's reference to it.
        if (ConnectionHub.p2p != null) {
            GattPeripheral peripheral = ConnectionHub.p2p;
            BluetoothGattServer server = peripheral.serverRef.get();
            if (server != null) {
                server.clearServices();
                server.close();
            }
            peripheral.serverRef.set(null);
        }
        // The next getInstance() call constructs a new adapter and repeats the constructor's
        // registrations.
        instance = null;
    }

    /**
     * Removes the listener from the global list and from every device it is mapped to;
     * ConcurrentHashMap's weakly consistent key iteration allows removal inside the loop. A null
     * listener removes nothing, since ConcurrentHashMap holds no null values.
     */
    @Override
    public final void unregisterListener(BwdlListener listener) {

        LogFormat.formatLog("GattOriginal","removeBWDLAdapterEventListener");
        synchronized (this.listeners) {
            if (listener != null) {
                listeners.remove(listener);
                LogFormat.formatLog("GattOriginal","removeAdapterEventListenerList");
            }
        }
        synchronized (this.listenersByDevice) {
            for (BluetoothDevice device : listenersByDevice.keySet()) {
                if (listenersByDevice.get(device) == listener) {
                    listenersByDevice.remove(device);
                    LogFormat.formatLog("GattOriginal","removeAdapterEventListenerMap");
                }
            }
        }

    }

    @Override
    public final boolean isConnected(BWDLDevice device) {
        if (device != null) {
            if (device.target instanceof  BluetoothDevice) {
                BluetoothDevice remoteDevice = (BluetoothDevice) device.target;
                GattCentral bluetoothCentral = ConnectionHub.bluetooth;
                if (bluetoothCentral != null) {
                    BluetoothGatt gatt = bluetoothCentral.gattConnections.get(remoteDevice);
                    if (gatt != null) {
                        // Disconnects and then drops the client link from the hub, so write() can
                        // no longer reach this device until a new link is made.
                        gatt.disconnect();
                        bluetoothCentral.gattConnections.remove(remoteDevice);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Queries isEncrypted on the BluetoothDevice by reflection. If the link is encrypted, it
     * reports bond state 6 and stops; otherwise it requests a bond through createBond(int).
     * Reflection failures in the first step are only printed and fall through to bonding, while
     * failures in the second surface as RuntimeException.
     */
    @Override
    public final void disconnect(BWDLDevice device) {
        if (device != null) {
            if (device.target instanceof  BluetoothDevice){
                boolean isEncrypted = false;
                try {
                    if (device.target instanceof  BluetoothDevice) {
                        BluetoothDevice bluetoothDevice = (BluetoothDevice) device.target;
                        isEncrypted = (Boolean) bluetoothDevice.getClass().getMethod("isEncrypted").invoke(bluetoothDevice);
                    }
                    if (isEncrypted) {
                        LogFormat.formatLog("GattOriginal","The link is already encrypted");
                        this.notifyBondState(device, 6);
                        return;
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                try {
                    if (device.target instanceof  BluetoothDevice) {
                        BluetoothDevice bluetoothDevice = (BluetoothDevice) device.target;
                        bluetoothDevice.getClass().getMethod("createBond",int.class).invoke(bluetoothDevice,2);
                    }
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Follows the same delivery order as notifyConnectionState; disconnect() calls it when the
     * link is already encrypted.
     */
    public final void notifyBondState(final BWDLDevice device, final int state) {
        LogFormat.formatLog("GattOriginal","sendBondStateToUpper");
        synchronized (listenersByDevice) {
            if (listenersByDevice.containsKey(device.target)) {
                listenersByDevice.get(device.target).onBondStateChanged(device, state);
            }
        }
        synchronized (listeners) {
            for (BwdlListener listener : listeners) {
                if (listener != null) {
                    listener.onBondStateChanged(device, state);
                }
            }
        }
    }

    /**
     * Called for each live payload and for each flushed queued one; the per-device listener
     * receives only the bytes, not the device.
     */
    public final void notifyDataReceived(BWDLDevice device, byte[] result) {
        LogFormat.formatLog("GattOriginal","sendReceivedDataToUpper");
        synchronized (listenersByDevice) {
            if (listenersByDevice.containsKey(device.target)) {
                listenersByDevice.get(device.target).onDataReceived(result);
            }
        }
        synchronized (listeners) {
            for (BwdlListener listener : listeners) {
                if (listener != null) {
                    listener.onDataReceived(result);
                }
            }
        }
    }

    /**
     * Reached from GattEventHandler.onCharacteristicWritten after a write() completes.
     */
    public final void notifyWriteComplete(final BWDLDevice device, final int state) {
        LogFormat.formatLog("GattOriginal","sendWriteCompleteToUpper");
        synchronized (listenersByDevice) {
            if (listenersByDevice.containsKey(device.target)) {
                listenersByDevice.get(device.target).onWriteComplete(state);
            }
        }
        synchronized (listeners) {
            for (BwdlListener listener : listeners) {
                if (listener != null) {
                    listener.onWriteComplete(state);
                }
            }
        }
    }
    /**
     * True only for the four listed codes. The connection handlers keep a device's lists and queue
     * when this is true and clear them otherwise: status 8 notifies state 1 and keeps everything,
     * while status 0 clears the state and notifies 2.
     */
    public static Boolean isConnectionLost(int status) {
        return (Integer) status ==8 || (Integer) status==40||(Integer) status ==62||(Integer) status ==61;
    }
    /**
     * Registers through the Context first. If that throws, it falls back to
     * ReceiverRegisterCrashOptimizer only when fixedOpen() is true, and otherwise rethrows the
     * same exception. Returns the sticky Intent from whichever registration ran.
     */
    public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            Intent originalResult = context.registerReceiver(receiver, intentFilter);
            return originalResult;
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                Intent fixedResult = ReceiverRegisterCrashOptimizer.registerReceiver(receiver, intentFilter);
                return fixedResult;
            } else {
                throw e;
            }
        }
    }
}
