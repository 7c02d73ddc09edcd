/*
 * Singleton front end for advertising and connecting. startAdvertising queues the shared default
 * packet for the static local peer on the advertising engine and wakes the engine's handler,
 * returning false while advEngine is null or not running. connectDevice gets or creates the
 * device's state machine and control link through deviceManager, then acts on the machine's
 * current state; it needs deviceManager and the static advConfig set before it is called.
 */
package app.feed;

import android.content.Context;
import android.os.Message;

import com.sdk.bwdl.BWDLDevice;
import com.sdk.bwdl.StateMachine.ControlLinkSM;

import java.util.HashMap;

public class BWDLManager {

    public static ControlLinkListenerBase localPeer;
    /**
     * config of adv
     */
    public static AdvConfig advConfig;

    public AdvEngine advEngine;

    public DiscoveryEngine scanEngine;

    public BWDLDeviceManager deviceManager;

    public Context context;

    public volatile static BWDLManager instance;

    public BWDLManager(Context context) {
        this.context = context;
    }

    public static BWDLManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BWDLManager.class) {
                if (instance == null) {
                    instance = new BWDLManager(context);
                    LogFormat.formatLog("BWDLManager", "BWDLManager version:0.0.19");
                }
            }
        }
        return instance;
    }

    /**
     * <p>
     * Start to advertising data on air
     * </p>
     *
     * @return false if the adv engine is not running, otherwise true
     */
    public final boolean startAdvertising() {
        if (isAdvEngineRunning()) {
            AdvPacket data = AdvConfig.defaultAdvPacket;
            AdvEngine engine = advEngine;
            ControlLinkListenerBase peer = localPeer;
            LogFormat.formatLog(engine.tag, "start Adv");
            // When the engine has no advDataList the packet is not queued; message 6 is posted and
            // the method still returns true.
            if (engine.advDataList != null) {
                // Advertising already running for this peer is stopped before the new packet is
                // queued.
                if (engine.isAdvertising(peer)) {
                    engine.stopAdvertising(peer);
                }
                // Under advLock the packet goes both into the engine's packet list and, as a
                // one-entry map from peer to packet, into advDataList.
                synchronized (engine.advLock) {
                    HashMap<ControlLinkListenerBase, AdvPacket> peerData = new HashMap<>();
                    peerData.put(peer, data);
                    engine.advDataHolder.advData.packets.add(data);
                    engine.advDataList.add(peerData);
                }
                // The first start sets started and posts message 2; every later call posts message
                // 4 instead.
                if (!engine.started) {
                    engine.started = true;
                    engine.handler.sendMessage(Message.obtain(engine.handler, 2));
                    return true;
                }
                engine.handler.sendMessage(Message.obtain(engine.handler, 4));
                return true;
            }
            LogFormat.formatLog(engine.tag, "Register callback failed");
            engine.handler.sendMessage(Message.obtain(engine.handler, 6));
            return true;
        } else {
            LogFormat.formatLog("BWDLManager", "adv engine not running.");
            return false;
        }
    }

    /**
     * Connect to a target device
     *
     * @param device target device
     * @return false if the control link could not be set up, otherwise true
     */
    public final boolean connectDevice(BWDLDevice device) {
        BWDLDeviceManager dm = deviceManager;
        String advConfigKey = advConfig.key;
        // A null key or device returns false before any state machine or link is made.
        if (advConfigKey == null || device == null)
            return false;
        // create a status machine
        ControlLinkSM controlLinkSM = dm.getOrCreateControlLinkSm(device);
        ControlLink controlLink = dm.findControlLink(advConfigKey, device);
        if (controlLink == null) {
            controlLink = dm.createControlLink(advConfigKey, device, controlLinkSM);
            // createControlLink returns null when no AdvConfig is registered under the key.
            if (controlLink == null) {
                LogFormat.formatLog("BWDLDeviceManager", "control link create fail");
                return false;
            }
        }
        // In ActiveState the link only reports connected upward; nothing is sent to the state
        // machine.
        if (controlLinkSM.mCurrentState == ControlLinkState.ActiveState) {
            controlLink.sendConnectedToUpper();
            return true;
        }
        // Relies on ControlLinkState declaration order: any state declared at or after
        // ConfigurationState re-runs channel configuration for this key, so reordering the enum
        // changes which branch runs.
        if (controlLinkSM.mCurrentState.ordinal() >= ControlLinkState.ConfigurationState.ordinal()) {
            controlLinkSM.mChannelConfiguration.channelConfig(advConfigKey);
            return true;
        }
        // Any earlier state is handed message 100 carrying the device.
        controlLinkSM.sendMessage(100, device);
        return true;
    }

    public final boolean isScanEngineRunning() {
        return (scanEngine != null && scanEngine.enabled);
    }

    public final boolean isAdvEngineRunning() {
        return (advEngine != null && advEngine.running);
    }
}
