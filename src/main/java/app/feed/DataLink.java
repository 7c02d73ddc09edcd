/*
 * Represents one data link under a control link. The constructor picks a socket transport, reuses
 * an already connected peer device of the same role when another data link has one, and creates
 * the data-link state machine in ActiveState or DisconnectedState to match. protocolListen and
 * protocolConnect then ask that machine to listen on, or connect to, a fixed port over the P2P
 * group. disconnect picks its message from the machine's current state name, and the ...ToUpper
 * methods report results to the protocol listener held in LinkProperties.
 */
package app.feed;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pInfo;

import com.sdk.bwdl.BWDLDevice;
import com.sdk.bwdl.StateMachine.ControlLinkSM;
import com.sdk.bwdl.StateMachine.DataLinkSM;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Iterator;

public class DataLink{

    public TransportType[] transports;
    public Context context;
    public ControlLinkSM controlSm;
    public DataLinkSM sm;
    public TransportType p2pRole;
    public LinkProperties linkInfo;
    public DataLinkStateListener smListener;
    public DataLink self;
    public P2pBwdlTransport p2pSession;
    public TransportType activeTransport;

    public boolean released;

    public DataLink(Context context, LinkProperties linkInfo, TransportType[] tTypes){
        DataLinkSM dataLinkSm;

        LogFormat.formatLog("DataLink", "new DataLink");
        this.context = context;
        this.transports = tTypes;
        this.linkInfo = linkInfo;
        this.self = this;

        this.controlSm = linkInfo.getControlLinkSm();
        this.p2pRole = IdUtils.findP2pRole(tTypes);
        this.activeTransport = null;

        // 查找可用的 socket 传输类型
        for (TransportType t : tTypes) {
            if (t == TransportType.Socket) {
                this.activeTransport = TransportType.Socket;
                break;
            } else if (t == TransportType.SocketChannel) {
                this.activeTransport = TransportType.SocketChannel;
                break;
            }
        }

        // 查找对应的 BwdlDevice
        TransportType targetRole = this.p2pRole;
        BWDLDevice matchedDevice = null;

        Iterator<ControlLink> clIterator = controlSm.mControlLinkList.iterator();
        while (clIterator.hasNext()) {
            ControlLink cl = clIterator.next();

            for (DataLink dl : cl.dataLinks) {
                DataLinkSM dlSm = dl.sm;
                BWDLDevice device = dlSm.mBWDLDeviceL2;

                if (device != null) {
                    LinkType deviceLinkType = (LinkType) device.type;

                    // Matching compares the ordinal positions of a LinkType and a TransportType,
                    // so the two enums must list their shared kinds in the same order.
                    if (deviceLinkType.ordinal() == targetRole.ordinal()) {
                        matchedDevice = device;
                        break;
                    }
                }
            }

            if (matchedDevice != null) {
                break;
            }
        }

        // 创建 DataLinkSM 实例
        if (matchedDevice != null) {
            // A matching device means the peer is already connected, so the new state machine
            // starts in ActiveState with that device; otherwise it starts in DisconnectedState.
            dataLinkSm = new DataLinkSM(this.context, this, this.linkInfo, DataLinkState.ActiveState);
            dataLinkSm.mBWDLDeviceL2 = matchedDevice;
        } else {
            dataLinkSm = new DataLinkSM(this.context, this, this.linkInfo, DataLinkState.DisconnectedState);
        }

        // 通知 LinkProperties 更新 DataLinkSM
        this.linkInfo.setDataLinkSm(dataLinkSm);

        // 更新本地 sm 引用
        this.sm = dataLinkSm;
        smListener = new DataLinkStateListener(this,(byte)0);
        this.sm.setDataLinkSMListener(smListener);

        // 如果有 P2P 传输类型，初始化 P2P 会话
        for (TransportType t : tTypes) {
            if (t == TransportType.P2P) {
                // p2pSession is set only when tTypes contains P2P, and protocolConnect reads it
                // for SocketChannel, so SocketChannel links need P2P in tTypes as well.
                p2pSession = P2pBwdlTransport.getInstance(this.context, linkInfo.getConfig().timeoutMs);
            }
        }
    }

    public final void cleanup() {
        if (sm != null) {
            sm.removeDataLinkSMListener(this.smListener);
            sm.cleanup();
        }
        // With sm null, a later disconnect returns false.
        this.self = null;
        this.sm = null;
    }

    public final void protocolConnect() {
        LogFormat.formatLog("DataLink", "protocolConnect:" + this.activeTransport);
        if (this.activeTransport != null) {
            // 对于socket 本地发起连接
            int pid = 54321;
            // Only SocketChannel sends anything; a Socket transport makes this a no-op. The peer
            // is the P2P group owner at port 54321, and the method returns without connecting
            // while no owner address is known.
            if (this.activeTransport == TransportType.SocketChannel) {
                WifiP2pInfo p2pinfo = p2pSession.p2pManager.p2pInfo;
                InetAddress ownerAddress = null;
                if (p2pinfo != null){
                    ownerAddress = p2pinfo.groupOwnerAddress;
                }
                if (ownerAddress == null) {
                    LogFormat.formatLog("DataLink", "protocolConnect: group owner address unavailable");
                    return;
                }
                String ip = ownerAddress.getHostAddress();

                BWDLDevice BWDLDevice = new BWDLDevice(LinkType.SocketChannel, new InetSocketAddress(ip, pid));

                this.sm.sendMessage(1116, 0, 0, BWDLDevice);
            }
        }
    }

    public final void protocolListen() {
        LogFormat.formatLog("DataLink", "protocolListen:" + this.activeTransport);
        if (this.activeTransport != null) {
            // 对于socket 本地发起listen
            int pid = 54321;
            if (this.activeTransport == TransportType.SocketChannel) {
                // Message 1115 carries port 54321 to listen on, the same port that protocolConnect
                // dials.
                this.sm.sendMessage(1115, 0, 0, pid);
            }
        }
    }

    // 断开
    public final boolean disconnect() {
        LogFormat.formatLog("DataLink", "disconnect");
        if (this.sm != null) {
            if (this.sm.getCurrentSmStateName() == null) {
                LogFormat.formatLog("DataLink", "getCurrentSmStateName == null");
                return false;
            } else {
                // A link in the middle of a transfer gets message 1123, and a released link that
                // is already disconnected is cleaned up. Any other state gets message 1122, and
                // true is returned in all three cases.
                if (this.sm.getCurrentSmStateName().equals("TransferringState"))
                    this.sm.sendMessage(1123);
                else if (this.sm.getCurrentSmStateName().equals("DisconnectedState") && this.released) {
                    cleanup();
                } else {
                    this.sm.sendMessage(1122);
                }
                return true;
            }
        } else {
            return false;
        }
    }

    public final void sendConnectFailToUpper() {
        LogFormat.formatLog("DataLink", "sendConnectFailToUpper");
        if (this.linkInfo.protocol != null) {
            this.linkInfo.protocol.onEventConnectFail(this.self);
        }
    }

    // 告诉上层应用 数据链路L2已连接
    public final void sendConnectedToUpper() {
        LogFormat.formatLog("DataLink", "sendConnectedToUpper");
        if (this.linkInfo.protocol != null) {
            // SocketChannel links report a new BWDLDevice wrapping the state machine's socket
            // channel, and P2P-role links report the L2 device. A link with neither gets no
            // callback.
            if (this.activeTransport != null && this.activeTransport == TransportType.SocketChannel) {
                BWDLDevice BWDLDevice = new BWDLDevice(LinkType.SocketChannel, this.sm.mSocketChannel);
                this.linkInfo.protocol.onEventConnected(this.linkInfo.controlLink, this, BWDLDevice);
            } else if (this.p2pRole == TransportType.P2P) {
                this.linkInfo.protocol.onEventConnected(this.linkInfo.controlLink, this, this.sm.mBWDLDeviceL2);
            }
        }
    }

}
