/*
 * Keeps connection state for the process: a control-link state machine per device id, advertising
 * configurations by string key, and the list of live control links. BWDLManager.connectDevice uses
 * these in order: getOrCreateControlLinkSm, then findControlLink, then createControlLink when no
 * link matches. Construction opens the Bluetooth session only if the adapter is enabled, and
 * subscribes wifiListener to StateReceiverRegistry broadcasts. Three different monitors are used:
 * lock for state machine creation, controlLinks for link scans and controlLinkSmMap for re-keying.
 */
package app.feed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.sdk.bwdl.BWDLDevice;
import com.sdk.bwdl.StateMachine.ControlLinkSM;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BWDLDeviceManager {
    public final Object lock = new Object();
    public final ConcurrentMap<Object, ControlLinkSM> controlLinkSmMap = new ConcurrentHashMap<>();
    /**
     * createControlLink returns null for any key absent from this map.
     */
    public final ConcurrentMap<String, AdvConfig> advConfigMap  = new ConcurrentHashMap<>();
    /**
     * CopyOnWriteArrayList, so the scans below walk a snapshot and do not see a link added while
     * they run.
     */
    public List<ControlLink> controlLinks = new CopyOnWriteArrayList<>();
    public Context context;
    public ControlLinkStateListener controlLinkListener = new ControlLinkStateListener(this, (byte) 0);
    public BluetoothDeviceListener btStateListener;
    public StateReceiverRegistry receiverRegistry;
    public BwdlTransport btSession;
    public BluetoothAdapterListener wifiListener = new BluetoothAdapterListener(this, (byte) 0);
    public volatile static BWDLDeviceManager instance;

    public BWDLDeviceManager(Context context) {
        this.context = context;
        // btStateListener must exist before initBluetoothSession, which registers it with the GATT
        // adapter.
        btStateListener = new BluetoothDeviceListener(this, (byte) 0);
        initBluetoothSession();
        receiverRegistry = StateReceiverRegistry.getInstance(this.context);
        receiverRegistry.addListener(wifiListener);
    }

    /**
     * Double-checked locking on the volatile instance; only the first caller's context is kept,
     * and later contexts are ignored.
     */
    public static BWDLDeviceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BWDLDeviceManager.class) {
                if (instance == null) {
                    instance = new BWDLDeviceManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Get or create control link status machine
     * @param device target device
     * @return control link state machine
     */
    public final ControlLinkSM getOrCreateControlLinkSm(BWDLDevice device) {
        if (device == null)
            return null;
        ControlLinkSM ch;
        // Lookup and creation share one lock, so two callers asking for the same device id get the
        // same state machine.
        synchronized (lock) {
            ch = controlLinkSmMap.get(device.id);
            if (ch != null) {
                return ch;
            }

            LogFormat.formatLog("BWDLDeviceManager","Create a new control link state machine for "+device.id);
            ch = new ControlLinkSM(context,device);
            ch.setControlLinkSMListener(controlLinkListener);
            // A device whose id is 0 is never stored, so every call with such a device builds a
            // fresh state machine.
            if (device.id != 0)
                controlLinkSmMap.put(device.id,ch);
        }

        return ch;
    }

    public final ControlLink createControlLink(String advConfigKey, BWDLDevice device, ControlLinkSM controlLinkSM) {
        LogFormat.formatLog("BWDLDeviceManager","createControlLink");
        AdvConfig advConfig = advConfigMap.get(advConfigKey);
        if (advConfig == null) {
            return null;
        }
        // The new link is registered with its state machine and added to controlLinks, where
        // findControlLink and findLinkIdByDevice can see it.
        ControlLink cl = new ControlLink(context,advConfig,controlLinkSM,device);
        controlLinkSM.addControlLinkToSm(cl);
        controlLinks.add(cl);
        return cl;
    }

    public final ControlLink findControlLink(String advConfig,BWDLDevice device) {
        LogFormat.formatLog("BWDLDeviceManager","isControlLinkExit");
        synchronized (controlLinks) {
            // A link matches only when its label equals the configuration key and its device has
            // the same id; the first match wins.
            for (ControlLink controlLink : controlLinks) {
                LinkProperties linkInfo = controlLink.linkInfo;
                if (linkInfo.label.equals(advConfig)) {
                    if (linkInfo.getDevice().id == device.id) {
                        LogFormat.formatLog("BWDLDeviceManager","ControlLink already exit");
                        return controlLink;
                    }
                }
            }
        }
        return null;
    }



    // Returns the id of an existing link to the same device, or 0
    public final int findLinkIdByDevice(BWDLDevice device) {
        synchronized (controlLinks) {
            for(ControlLink controlLink: controlLinks) {
                LinkProperties linkInfo = controlLink.linkInfo;
                // Matches on uniqueId rather than id and returns the stored device's id, which can
                // differ from the id of the device passed in.
                if(linkInfo.getDevice().uniqueId == device.uniqueId) {
                    LogFormat.formatLog("BWDLDeviceManager", "Same device info");
                    return linkInfo.getDevice().id;
                }
            }
        }
        return 0;
    }

    public final void updateControlLinkKey(int device,ControlLinkSM controlLinkSm) {
        synchronized (controlLinkSmMap) {
            // Re-keys a state machine: one stored under 5 and called with 9 has entry 5 removed
            // and is put under 9; a machine not yet stored is simply added. ConcurrentHashMap's
            // key set iterator tolerates the removal and insertion made during the loop.
            if (controlLinkSmMap.containsValue(controlLinkSm)) {
                for (Object key : controlLinkSmMap.keySet()) {
                    if (controlLinkSmMap.get(key) == controlLinkSm) {
                        controlLinkSmMap.remove(key);
                        controlLinkSmMap.put(device, controlLinkSm);
                    }
                }
            } else {
                LogFormat.formatLog("BWDLDeviceManager", "updateControlLinkSmMap:" + device);
                controlLinkSmMap.put(device, controlLinkSm);
            }
        }
    }



    public final void initBluetoothSession() {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter or with Bluetooth off, btSession stays null and btStateListener is not
        // registered.
        if (btAdapter != null && btAdapter.isEnabled()) {
            BwdlGattAdapter gattAdapter = BwdlGattAdapter.getInstance(context);
            btSession = gattAdapter;
            gattAdapter.registerListener(btStateListener);
            btSession.isSupported();
        } else {
            LogFormat.formatLog("BWDLDeviceManager", "BT is not enabled");
        }
    }
}
