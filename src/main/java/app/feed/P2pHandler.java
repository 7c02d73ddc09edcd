/*
 * Runs P2P messages on the given looper and routes them to the owning P2pController. Code 2 (group
 * created) requests group info from the framework. Code 3 hands a WifiP2pGroup to each
 * P2pGroupListener of the owner's listener. Codes 8 and 9 wrap their AddressPair payload in a P2P
 * BWDLDevice and report connection state 4 or 2. Code 11 passes an owner address to the same group
 * listeners. Other codes, a null listener, or a null group or address are ignored.
 */
package app.feed;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sdk.bwdl.BWDLDevice;

import java.net.InetAddress;

public final class P2pHandler extends Handler {
    public P2pController owner;

    public P2pHandler(P2pController p2pController, Looper looper) {
        super(looper);
        this.owner = p2pController;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        // Needs p2pCore and its p2pDriver. GroupInfoListener receives the reply and posts it as
        // code 3 to the adapter's handler.
        if (i == 2) {
            if (this.owner.p2pCore != null) {
                P2pAdapter p2pAdapter = this.owner.p2pCore;
                if (p2pAdapter.p2pDriver != null) {
                    WifiP2pHelper wifiP2pHelper = p2pAdapter.p2pDriver;
                    WifiP2pManager.GroupInfoListener groupInfoListener = p2pAdapter.groupInfoListener;
                    wifiP2pHelper.wifiP2pManager.requestGroupInfo(wifiP2pHelper.channel, groupInfoListener);
                    return;
                }
                return;
            }
            return;
        } else if (i != 3) {
            if (i != 8) {
                if (i != 9) {
                    // Code 11 carries p2pInfo.groupOwnerAddress. A null address is not forwarded.
                    if (i == 11 && this.owner.listener != null) {
                        P2pBwdlTransport p2pAdapter3 = this.owner.listener;
                        InetAddress inetAddress = (InetAddress) message.obj;
                        if (inetAddress != null) {
                            for (P2pGroupListener p2pGroupListener : p2pAdapter3.eventListeners) {
                                LogFormat.formatLog("P2pAdapter", "sendP2pGroupIpAvailableToUpper:".concat(String.valueOf(inetAddress)));
                                p2pGroupListener.onP2pGroupIpAvailable(inetAddress);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Code 9, peer disconnected, is reported as state 2. The device is built even when
                // no listener is set.
                BWDLDevice bWDLDevice = new BWDLDevice(LinkType.P2P, message.obj);
                if (this.owner.listener != null) {
                    this.owner.listener.notifyConnectionState(bWDLDevice, 2);
                    return;
                }
                return;
            }
            // Code 8, peer connected, is reported as state 4.
            BWDLDevice bWDLDevice2 = new BWDLDevice(LinkType.P2P, message.obj);
            if (this.owner.listener != null) {
                this.owner.listener.notifyConnectionState(bWDLDevice2, 4);
                return;
            }
            return;
        } else if (this.owner.listener != null) {
            P2pBwdlTransport p2pAdapter32 = this.owner.listener;
            WifiP2pGroup wifiP2pGroup = (WifiP2pGroup) message.obj;
            // Every registered group listener receives the same group object.
            if (wifiP2pGroup != null) {
                for (P2pGroupListener p2pGroupListener2 : p2pAdapter32.eventListeners) {
                    LogFormat.formatLog("P2pAdapter", "sendP2pGroupAvailableToUpper:".concat(String.valueOf(wifiP2pGroup)));
                    p2pGroupListener2.onP2pGroupAvailable(wifiP2pGroup);
                }
            }
        }
    }
}
