/*
 * Ties a control-link state machine to the data links that run over it and to a LinkProperties
 * record built from the AdvConfig key. Writes and message posts go through only while the state
 * machine is in ActiveState. disconnect releases this link locally when the state machine also
 * serves other control links; otherwise it hands the disconnect to the machine. cleanup releases
 * every data link, detaches from the machine and the device manager, and drops linkInfo.
 */
package app.feed;

import android.content.Context;

import com.sdk.bwdl.BWDLDevice;
import com.sdk.bwdl.StateMachine.BWDLCommandBuilder;
import com.sdk.bwdl.StateMachine.ControlLinkSM;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ControlLink {
    public List<DataLink> dataLinks = new CopyOnWriteArrayList<>();
    public LinkProperties linkInfo;
    public boolean closed = false;
    public Context context;
    public ControlLinkSM sm;
    public ControlLinkSmStateListener smListener;

    public ControlLink(Context context, AdvConfig config, ControlLinkSM controlLinkSM, BWDLDevice BWDLDevice) {
        LogFormat.formatLog("ControlLink", "new ControlLink");
        this.context = context;

        // 控制链路状态机
        this.sm = controlLinkSM;

        // 构建控制链路信息
        String key = config.key;
        LogFormat.formatLog("ControlLink", "buildControlLinkProperty for:" + key);
        // The hash mixes in the current time, so the same key gives a different value on each
        // call. The value is stored as LinkProperties.shortId, not as the linkId that getLinkId
        // returns.
        short linkId = IdUtils.hashToShort(key);
        linkInfo = new LinkProperties(config, linkId, this);
        linkInfo.setDevice(BWDLDevice);

        linkInfo.setControlLinkSm(this.sm);
        new BWDLCommandBuilder();

        // 添加状态机监听器
        smListener = new ControlLinkSmStateListener(this, (byte) 0);
        this.sm.setControlLinkSMListener(smListener);
    }

    private boolean removeDataLink(DataLink dl) {
        // Locking the copy-on-write list makes the contains-then-remove pair atomic against
        // addDataLink.
        synchronized (dataLinks) {
            if (dataLinks.contains(dl)) {
                dataLinks.remove(dl);
                return true;
            }
        }
        return false;
    }

    public final void cleanup() {
        LogFormat.formatLog("ControlLink", "cleanup");
        synchronized (dataLinks) {
            // The loop walks a snapshot of the copy-on-write list, so removing entries inside it
            // is allowed.
            for (DataLink link : dataLinks) {
                LogFormat.formatLog("ControlLink", "removeDataLink");
                if (dataLinks.contains(link)) {
                    // released is set before disconnect so that a data link already in
                    // DisconnectedState cleans itself up instead of sending a disconnect message.
                    link.released = true;
                    link.disconnect();
                    removeDataLink(link);
                } else {
                    link.released = true;
                }
            }
            dataLinks.clear();
        }

        if (sm != null) {
            sm.removeControlLinkToSm(this);
            sm.removeControlLinkSMListener(smListener);
        }
        BWDLDeviceManager manager = BWDLDeviceManager.getInstance(context);
        synchronized (manager.controlLinks) {
            manager.controlLinks.remove(this);
        }
        // From here on linkInfo is null, so writeData, disconnect and the ...ToUpper methods must
        // not be called on this instance.
        linkInfo = null;
    }

    public final boolean addDataLink(DataLink dl) {
        synchronized (dataLinks) {
            if (dataLinks.contains(dl)) {
                return false;
            }

            dataLinks.add(dl);
        }
        return true;
    }

    public final boolean sendMessageToHandler(Object obj) {
        LogFormat.formatLog("ControlLink", "sendMessageToHandler");
        if (sm.mCurrentState == ControlLinkState.ActiveState) {
            this.sm.mControlLinkHandler.sendMessageWithParam(5, 0, 0, obj);
            return true;
        }
        return false;
    }

    public final boolean writeData(byte[] payload) {
        LogFormat.formatLog("ControlLink", "writeData");
        if (payload == null) {
            return false;
        }

        byte[] cmd = BWDLCommandBuilder.buildCustomizedWriteCmd(linkInfo.getLinkId(), payload);
        LogFormat.formatLog("ControlLink", "sendMessageToHandlerDelay");
        // While active, the same command is also scheduled as message 6 after 3000 ms, on top of
        // the immediate message 5 that sendMessageToHandler sends. Outside ActiveState neither
        // message is sent and false is returned.
        if (sm.mCurrentState == ControlLinkState.ActiveState) {
            sm.mControlLinkHandler.sendMessageWithParamDelay(6, 0, 0, cmd, 3000L);
        }
        return sendMessageToHandler(cmd);
    }

    // 断开
    public final boolean disconnect() {
        LogFormat.formatLog("ControlLink", "disconnect");
        for (DataLink link : dataLinks) {
            link.disconnect();
        }

        // With more than one control link on the state machine, only this one is released locally
        // and the upper layer is told. The last one instead sends message 101 with the device, so
        // the state machine handles the disconnect.
        if (sm.mControlLinkList.size() > 1) {
            sendDisconnectedToUpper();
            cleanup();
            return true;
        } else if (sm != null) {
            sm.sendMessage(101, linkInfo.getDevice());
            return true;
        }
        return false;
    }

    // 告诉上层连接成功
    public final void sendConnectedToUpper() {
        LogFormat.formatLog("ControlLink", "sendConnectedToUpper");
        if (linkInfo.protocol != null) {
            linkInfo.protocol.onEventConnected(linkInfo.getDevice(), this);
        }
    }

    public final void sendDisconnectedToUpper() {
        LogFormat.formatLog("ControlLink", "sendDisconnectedToUpper");
        if (linkInfo.protocol != null) {
            linkInfo.protocol.onEventDisconnected(this);
        }
    }
}
