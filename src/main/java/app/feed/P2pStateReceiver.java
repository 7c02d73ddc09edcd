/*
 * Turns connection-change broadcasts into adapter messages. Each broadcast overwrites group,
 * p2pInfo and networkInfo on the P2pAdapter and maps them to state and role codes. Those codes are
 * compared with lastConnState, lastGroupRole and clients saved from the previous broadcast. The
 * result decides what is posted to the adapter's handler: 8 peer connected, 9 peer disconnected,
 * 11 owner address, or 2 group created. The comparisons must run before the new codes and client
 * list replace the saved ones, and tryConnect runs last so it sees the new state.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class P2pStateReceiver extends BroadcastReceiver {
    public P2pAdapter manager;

    public P2pStateReceiver(P2pAdapter p2pAdapter) {
        this.manager = p2pAdapter;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // One-time installation of the broadcast hook on first receive
        if (FeatureGate.isEnabled(AppContext.application) && AudioSessionState.isActive() && !AudioSessionState.paused) {
            LocalPushCheckScheduler.startCheck();
        }
        if (intent.getAction().equals("android.net.wifi.p2p.CONNECTION_STATE_CHANGE")) {
            LogFormat.formatLog("P2pAdapter", "receive WIFI_P2P_CONNECTION_CHANGED_ACTION action.");
            // These are the framework's EXTRA_WIFI_P2P_GROUP, EXTRA_WIFI_P2P_INFO and
            // EXTRA_NETWORK_INFO keys. An absent extra sets its field to null.
            this.manager.group = (WifiP2pGroup) intent.getParcelableExtra("p2pGroupInfo");
            this.manager.p2pInfo = (WifiP2pInfo) intent.getParcelableExtra("wifiP2pInfo");
            this.manager.networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
            LogFormat.formatLog("P2pAdapter", "WifiP2pGroup: " + this.manager.group);
            LogFormat.formatLog("P2pAdapter", "NetworkInfo: " + this.manager.networkInfo);
            LogFormat.formatLog("P2pAdapter", "WifiP2pInfo: " + this.manager.p2pInfo);
            int mapNetworkState = this.manager.mapNetworkState(this.manager.networkInfo);
            int mapGroupRole = this.manager.mapGroupRole(this.manager.group);
            P2pAdapter p2pAdapter = this.manager;
            // A new state of 4 or 5 posts nothing but still replaces the saved baseline below.
            if (mapNetworkState != 6) {
                if (mapNetworkState == 7) {
                    int i = p2pAdapter.lastConnState;
                    // The first connected broadcast (previous state 4–6) reports the new link. An
                    // already connected one is compared by client list when a group is
                    // present.
                    if (i != 4 && i != 5 && i != 6) {
                        if (i == 7 && p2pAdapter.group != null) {
                            List<WifiP2pDevice> list = p2pAdapter.clients;
                            Collection<WifiP2pDevice> clientList = p2pAdapter.group.getClientList();
                            ArrayList<WifiP2pDevice> newClients = new ArrayList<>(clientList);
                            // Only a change in client count is examined, and at most one message
                            // is posted per broadcast. For example, old [A, B] and new [A] posts
                            // one 9 for B, and old [A] and new [A, C] posts one 8. An equal-size
                            // swap posts nothing.
                            if (newClients.size() <= list.size()) {
                                if (newClients.size() < list.size()) {
                                    Iterator<WifiP2pDevice> it = list.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        WifiP2pDevice next = it.next();
                                        if (!newClients.contains(next)) {
                                            LogFormat.formatLog("P2pAdapter", "send MSG_WIFI_P2P_PEER_STATE_DISCONNECTED msg. Client:" + next);
                                            // The payload is the adapter's address pair, not the
                                            // departed client.
                                            P2pAdapterUtils.sendMessage(p2pAdapter.handler, 9, p2pAdapter.buildAddresses());
                                            break;
                                        }
                                    }
                                }
                            } else {
                                Iterator<WifiP2pDevice> it2 = newClients.iterator();
                                while (true) {
                                    if (it2.hasNext()) {
                                        WifiP2pDevice next2 = it2.next();
                                        if (!list.contains(next2)) {
                                            LogFormat.formatLog("P2pAdapter", "send MSG_WIFI_P2P_PEER_STATE_CONNECTED msg. Client:" + next2);
                                            P2pAdapterUtils.sendMessage(p2pAdapter.handler, 8, p2pAdapter.buildAddresses());
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (mapGroupRole == 2) {
                        // On the first connection as a client, message 8 with the addresses is
                        // followed by 11 with the owner address, but only when group and p2pInfo
                        // are present. The connect timeout is cancelled either way.
                        if (p2pAdapter.group != null && p2pAdapter.p2pInfo != null) {
                            LogFormat.formatLog("P2pAdapter", "send MSG_WIFI_P2P_PEER_STATE_CONNECTED and MSG_WIFI_P2P_GROUP_IP_AVAILABLE msg.");
                            p2pAdapter.group.getOwner();
                            P2pAdapterUtils.sendMessage(p2pAdapter.handler, 8, p2pAdapter.buildAddresses());
                            P2pAdapterUtils.sendMessage(p2pAdapter.handler, 11, p2pAdapter.p2pInfo.groupOwnerAddress);
                        }
                        p2pAdapter.cancelConnectTimeout();
                    } else if (mapGroupRole == 1) {
                        LogFormat.formatLog("P2pAdapter", "send MSG_WIFI_P2P_GROUP_CREATE_SUCCESS msg.");
                        Message.obtain(p2pAdapter.handler, 2).sendToTarget();
                    }
                }
            } else if (p2pAdapter.lastConnState == 7) {
                // A link that was connected and is now disconnected posts one 9 if this device was
                // a client. As owner it posts one 9 per client saved from the previous broadcast,
                // each carrying the same address pair, and none if that list was empty.
                int i2 = p2pAdapter.lastGroupRole;
                if (i2 != 1) {
                    if (i2 == 2) {
                        LogFormat.formatLog("P2pAdapter", "send MSG_WIFI_P2P_PEER_STATE_DISCONNECTED msg. Owner:" + p2pAdapter.groupOwner);
                        P2pAdapterUtils.sendMessage(p2pAdapter.handler, 9, p2pAdapter.buildAddresses());
                    }
                } else {
                    Iterator<WifiP2pDevice> it3 = p2pAdapter.clients.iterator();
                    while (it3.hasNext()) {
                        LogFormat.formatLog("P2pAdapter", "send MSG_WIFI_P2P_PEER_STATE_DISCONNECTED msg. Client:" + it3.next());
                        P2pAdapterUtils.sendMessage(p2pAdapter.handler, 9, p2pAdapter.buildAddresses());
                    }
                }
            }
            P2pAdapter p2pAdapter2 = this.manager;
            // The new codes become the baseline for the next broadcast.
            p2pAdapter2.lastConnState = mapNetworkState;
            p2pAdapter2.lastGroupRole = mapGroupRole;
            // The client list is refilled only from a non-null group. When the group is null, the
            // list stays empty and groupOwner keeps its earlier value.
            p2pAdapter2.clients.clear();
            WifiP2pGroup wifiP2pGroup = this.manager.group;
            if (wifiP2pGroup != null) {
                this.manager.groupOwner = wifiP2pGroup.getOwner();
                P2pAdapter p2pAdapter3 = this.manager;
                p2pAdapter3.clients.addAll(p2pAdapter3.group.getClientList());
            }
            // Runs after the baseline update, so a disconnect (state 6 with no group) lets a
            // pending connect be sent again.
            this.manager.tryConnect();
        }
    }
}
