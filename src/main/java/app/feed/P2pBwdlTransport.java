/*
 * Bridges BWDL device handling to Wi-Fi P2P as a process-wide singleton built on the shared
 * P2pAdapter. Listeners are held two ways: registerListener adds to a general list, while connect
 * maps a device's AddressPair target to a single listener. For P2P links, notifyConnectionState
 * first informs the listener mapped to the link's target and then every general listener.
 * unregisterListener removes a listener from both places. isBonded drives connection setup on the
 * P2pAdapter, and isConnected asks it to remove the current group.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pConfig;

import com.sdk.bwdl.BWDLDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class P2pBwdlTransport implements BwdlTransport{
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly constructed instance.
     */
    public static volatile P2pBwdlTransport instance;

    /**
     * A target maps to at most one listener, so a second connect for the same target replaces the
     * earlier listener.
     */
    public final ConcurrentMap<AddressPair, BwdlListener> listenersByAddress = new ConcurrentHashMap();
    public ArrayList<BwdlListener> listeners;
    public ArrayList<P2pGroupListener> eventListeners;
    public P2pAdapter p2pManager;
    public P2pController wifiReceiver;

    public int groupType = 0;
    /**
     * Only the first caller's context and group type are used; later calls return the existing
     * instance and ignore their arguments.
     */
    public static P2pBwdlTransport getInstance(Context context, int i) {
        if (instance == null) {
            synchronized (P2pBwdlTransport.class) {
                if (instance == null) {
                    instance = new P2pBwdlTransport(context, i);
                }
            }
        }
        return instance;
    }

    public P2pBwdlTransport(Context context, int i) {
        listeners = new ArrayList();
        eventListeners = new ArrayList();
        this.groupType = i;
        this.p2pManager = P2pAdapter.getInstance(context, this.groupType);
        if (this.wifiReceiver == null) {
            // The controller gets a reference to this transport and the same group type that was
            // passed to P2pAdapter.
            this.wifiReceiver = new P2pController(context, this, this.groupType);
        }
    }

    @Override
    public final void registerListener(BwdlListener listener) {

        // listeners is a plain ArrayList, so every access locks on it; a null listener is dropped
        // without notice.
        synchronized (listeners) {
            if (listener != null) {
                LogFormat.formatLog("P2pAdapter","setBWDLAdapterEventListener:" + listener);
                listeners.add(listener);
            }
        }
    }
    public final void notifyConnectionState(BWDLDevice p2pLink, int state) {
        // Links of any other type are ignored entirely.
        if (p2pLink.linkType == LinkType.P2P) {
            synchronized (listenersByAddress) {
                LogFormat.formatLog("P2pAdapter","sendConnectionStateToUpper device:" + p2pLink + " state:" + state);
                // connect only stores AddressPair keys, so a target of another type never matches
                // here.
                if (listenersByAddress.containsKey(p2pLink.target)) {
                    listenersByAddress.get((AddressPair) p2pLink.target).onConnectionStateChanged(p2pLink, state);
                }
            }

            // A listener that was both registered and mapped by address is notified twice for the
            // same change.
            synchronized (listeners) {
                Iterator<BwdlListener> it = listeners.iterator();
                while (it.hasNext()) {
                    BwdlListener next = it.next();
                    LogFormat.formatLog("P2pAdapter","sendConnectionStateToUpper:" + state);
                    next.onConnectionStateChanged(p2pLink, state);
                }
            }
        }
    }


    @Override
    public final void connect(BWDLDevice device, BwdlListener listener) {
        synchronized (listenersByAddress) {
            // A null device or listener is ignored; a target that is not an AddressPair makes the
            // cast throw ClassCastException.
            if (device != null && listener != null) {
                LogFormat.formatLog("P2pAdapter","setBWDLAdapterEventListener:" + listener);
                listenersByAddress.put((AddressPair) (device).target, listener);
            }
        }
    }

    @Override
    public final void write(BWDLDevice device, byte[] value) {

    }
    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isBonded(BWDLDevice device) {
        // Only WifiP2pConfig targets take the connect path; any other device returns false.
        if (device != null && device.target instanceof WifiP2pConfig) {
            LogFormat.formatLog("P2pAdapter","connect p2p device:" + device.target);
            P2pAdapter manager = this.p2pManager;
            WifiP2pConfig config = (WifiP2pConfig) device.target;
            if (config == null) {
                LogFormat.formatLog("P2pAdapter","WifiP2pConfig is null, return.");
            }
            // The retry counter is reset and the config is stored on the adapter before
            // prepareConnect runs.
            manager.connectCounter = 0;
            manager.config = config;
            manager.prepareConnect();
            // Schedule the connect timeout once.
            if (!manager.connecting) {
                manager.connecting = true;
                manager.connectTimeoutTask = new ARunnableS2S0100000_1(manager, 0);
                // The task runs 10000 ms later; because connecting stays true, repeated calls do
                // not post a second task.
                manager.handler.postDelayed(manager.connectTimeoutTask, 10000L);
            }
            // With no current group, connection is tried at once; otherwise the existing group is
            // removed first, and removeGroupListener receives the result.
            if (manager.group == null) {
                manager.tryConnect();
                return true;
            }
            LogFormat.formatLog("P2pAdapter","remove current group, after trying connect new group.");
            manager.p2pDriver.removeGroup(manager.removeGroupListener);
            return true;
        }
        return false;
    }
    @Override
    public final void close() {

    }


    @Override
    public final void unregisterListener(BwdlListener listener) {
        synchronized (listeners) {
            LogFormat.formatLog("P2pAdapter","removeBWDLAdapterEventListener:" + listener);
            listeners.remove(listener);
        }
        synchronized (listenersByAddress) {
            // ConcurrentHashMap allows removal while iterating its keySet; every address whose
            // listener is this exact object, compared by identity, is removed.
            for (AddressPair device : listenersByAddress.keySet()) {
                if (listenersByAddress.get(device) == listener) {
                    LogFormat.formatLog("P2pAdapter","removeBWDLAdapterEventListener device:" + device + " listener:" + listener);
                    listenersByAddress.remove(device);
                }
            }
        }

    }

    @Override
    public final boolean isConnected(BWDLDevice device) {
        final P2pAdapter p2pManager = this.p2pManager;
        // The result is true whether or not an adapter exists; only when it exists is the current
        // group removed.
        if (p2pManager == null) {
            return true;
        }
        p2pManager.removeGroup();
        return true;
    }
    @Override
    public final void disconnect(BWDLDevice device) {

    }

}
